package com.renmero.mobile.android.core;

/**
 * String resources that Kotlin screens name through Strings: each field holds the id of the resource of the same
 * name.
 */
public abstract class Strings {
  public static int deliveryPreferencesLoading = R.string.deliveryPreferencesLoading;
  public static int deliveryPreferencesTitle = R.string.deliveryPreferencesTitle;
  public static int save = R.string.save;
}
