package com.renmero.mobile.android.core;

/**
 * Drawable resources that the recipe save and share card reads by name (placeholders; see drawables_core.xml).
 */
public abstract class DrawableResources {
  public static int saveIcon = R.drawable.saveIcon;
  public static int savedIcon = R.drawable.savedIcon;
  public static int shareIcon = R.drawable.shareIcon;
}
