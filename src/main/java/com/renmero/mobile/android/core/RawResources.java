package com.renmero.mobile.android.core;

/**
 * Raw resources: each field holds the id of the raw resource loading_animation, under the two
 * names its readers use.
 */
public abstract class RawResources {
  public static int loading_animation = R.raw.loading_animation;
  public static int loadingAnimation = R.raw.loading_animation;
}
