package com.bumptech.glide.util.a;

import android.support.annotation.NonNull;
import android.support.v4.util.Pools;
import android.support.v4.util.Pools.Pool;
import android.util.Log;

import java.util.List;

public final class d {
  /**
   * A single shared no-op resetter, cast to each element type by b().
   */
  private static final d_2<Object> a = new com.bumptech.glide.util.a.a_2();

  /**
   * Interface for instances that can be stored in a {@link Pool}.
   */
  public interface c_2 {
    /**
     * Returns the state verifier whose state this poolable object is responsible for
     * verifying.
     */
    @NonNull
    g d();
  }

  /**
   * Creates a new instance for a pool.
   *
   * @param <T> The type of object that will be pooled.
   */
  public interface a_2<T> {
    /** Create a new instance. */
    T a();
  }

  /**
   * Resets an object to its default state before it enters a pool.
   *
   * @param <T> The type of object that will be reset.
   */
  public interface d_2<T> {
    /** Reset the given object. */
    void a(@NonNull T object);
  }

  /**
   * Returns a new pool with a {@link d.a_2} that will be called to create new
   * instances as necessary.
   *
   * @param size The maximum number of instances the pool should hold.
   * @param factory Used to create new instances.
   * @param <T> The type of {@link d.c_2} that will be held in the pool.
   */
  @NonNull
  public static <T extends c_2> Pool<T> a(int size, @NonNull a_2<T> factory) {
    // SynchronizedPool allows acquire and release from several threads. The size caps only how
    // many idle instances are kept, not how many the factory can create.
    Pool<T> pool = new Pools.SynchronizedPool<>(size);
    return a(pool, factory);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  private static <T> d_2<T> b() {
    // The cast is safe because the no-op resetter ignores its argument.
    return (d_2<T>) a;
  }

  /** Returns a new pool that creates and holds {@link List}s. */
  @NonNull
  public static <T> Pool<List<T>> a() {
    // The default list pool keeps at most 20 idle lists.
    return a(20);
  }

  /** Returns a new pool that creates and holds {@link List}s. */
  @NonNull
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static <T> Pool<List<T>> a(int size) {
    // Lists do not implement c_2, so this pool passes a resetter that clears each list instead of
    // using the no-op one.
    Pool pool = new Pools.SynchronizedPool(size);
    return a(pool, new com.bumptech.glide.util.a.b_2(), new com.bumptech.glide.util.a.c_2());
  }

  @NonNull
  private static <T extends c_2> Pool<T> a(
      @NonNull Pool<T> pool, @NonNull a_2<T> factory) {
    return a(pool, factory, d.<T>b());
  }

  @NonNull
  private static <T> Pool<T> a(
      @NonNull Pool<T> pool, @NonNull a_2<T> factory, @NonNull d_2<T> resetter) {
    return new b_2<>(pool, factory, resetter);
  }

  /** Adds {@link d.c_2} functionality to an existing pool implementation. */
  private static final class b_2<T> implements Pool<T> {
    private final a_2<T> a;
    private final Pool<T> c;
    private final d_2<T> b;

    b_2(@NonNull Pool<T> pool, @NonNull a_2<T> factory, @NonNull d_2<T> resetter) {
      this.c = pool;
      this.a = factory;
      this.b = resetter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
      Object result = c.acquire();
      // An empty backing pool falls back to the factory, so acquire returns null only if the
      // factory does.
      if (result == null) {
        result = a.a();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }

      // Before an object is handed out, its verifier is told it is no longer released.
      if (result instanceof d.c_2) {
        ((c_2) result).d().a(false /*isReleased*/);
      }
      return (T) result;
    }

    @Override
    public boolean release(@NonNull T instance) {
      // The verifier is flagged first, then the object is reset, then it is offered back to the
      // backing pool.
      if (instance instanceof d.c_2) {
        ((c_2) instance).d().a(true /*isReleased*/);
      }
      // The reset runs even when the backing pool is full and rejects the instance.
      b.a(instance);
      // False means the pool was full and the instance is not kept.
      return c.release(instance);
    }
  }
}
