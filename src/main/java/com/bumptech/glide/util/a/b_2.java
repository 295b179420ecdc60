package com.bumptech.glide.util.a;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory for d's list pools, returning a new empty ArrayList whenever the pool has none to hand
 * out.
 */
class b_2 implements d.a_2<List<Object>> {
  @NonNull
  @Override
  public List<Object> a() {
    return new ArrayList<>();
  }
}
