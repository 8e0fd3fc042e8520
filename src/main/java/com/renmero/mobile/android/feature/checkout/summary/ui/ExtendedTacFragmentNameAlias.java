/*
 * Holds a fully qualified fragment class name in a mutable public static field.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui;

public abstract class ExtendedTacFragmentNameAlias {
  public static String fragmentClassName = "com.renmero.mobile.android.feature.checkout.summary.ui.f0";
}
