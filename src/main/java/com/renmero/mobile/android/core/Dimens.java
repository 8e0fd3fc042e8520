package com.renmero.mobile.android.core;

/**
 * Dimensions: each field holds the id of the dimension resource of the same name.
 */
public abstract class Dimens {
  public static int appBarTitleHorizontalPadding = R.dimen.appBarTitleHorizontalPadding;
  public static int content_block_padding = R.dimen.content_block_padding;
}
