package com.renmero.mobile.android.core;

/**
 * Resources of the core module that screens read by name (placeholders; see drawables_core.xml).
 */
public abstract class CoreResources {
  public static int errorImage = R.drawable.errorImage;
}
