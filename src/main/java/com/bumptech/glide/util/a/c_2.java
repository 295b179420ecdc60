package com.bumptech.glide.util.a;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * Resetter for d's list pools that empties each list before it goes back into the pool.
 */
class c_2 implements d.d_2<List<Object>> {
  @Override
  public void a(@NonNull List<Object> object) {
    object.clear();
  }
}
