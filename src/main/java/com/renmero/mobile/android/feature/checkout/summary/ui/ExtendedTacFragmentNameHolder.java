/*
 * Holds the same fragment class name string as ExtendedTacFragmentNameAlias, in a mutable static
 * field.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui;

public abstract class ExtendedTacFragmentNameHolder {
  public static String fragmentClassName = "com.renmero.mobile.android.feature.checkout.summary.ui.f0";
}
