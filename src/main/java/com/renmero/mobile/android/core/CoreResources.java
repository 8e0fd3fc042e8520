package com.renmero.mobile.android.core;

/**
 * Resources of the core module that screens read by name (placeholders; see res/values).
 */
public abstract class CoreResources {
  public static int errorImage = R.drawable.errorImage;
}
