package com.renmero.mobile.android.core;

/**
 * Core dimensions: each field holds the id of the resource of the same name.
 */
public abstract class CoreDimens {
  public static int cardCornerRadius = R.dimen.cardCornerRadius;
  public static int carouselHorizontalPadding = R.dimen.carouselHorizontalPadding;
  public static int gridSpacing = R.dimen.gridSpacing;
}
