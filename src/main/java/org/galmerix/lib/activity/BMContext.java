package org.galmerix.lib.activity;

/** The activity type the square sticker bar casts its context to for its fragment manager. */
public class BMContext extends BaseFragmentActivity {
}
