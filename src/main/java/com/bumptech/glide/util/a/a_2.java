/*
 * No-op resetter that d keeps as the shared default for pools built without one.
 */
package com.bumptech.glide.util.a;

import android.support.annotation.NonNull;

class a_2 implements d.d_2<Object> {
  @Override
  public void a(@NonNull Object object) {
    // Do nothing.
  }
}
