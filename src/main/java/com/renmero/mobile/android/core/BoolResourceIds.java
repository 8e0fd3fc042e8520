package com.renmero.mobile.android.core;

/**
 * Boolean resources: each field holds the id of the resource of the same name.
 */
public abstract class BoolResourceIds {
  public static int isTablet = R.bool.isTablet;
}
