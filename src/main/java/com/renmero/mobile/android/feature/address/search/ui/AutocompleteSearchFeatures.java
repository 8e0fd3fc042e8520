/*
 * Holds one feature switch whose isEnabled check always returns true.
 */
package com.renmero.mobile.android.feature.address.search.ui;

public abstract class AutocompleteSearchFeatures {
  public static boolean isEnabled() {
    return true;
  }
}
