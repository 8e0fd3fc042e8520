/*
 * Feature switch whose isExtendedTacEnabled returns true on every call.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui;

public abstract class ExtendedTacFlagsKt {
  public static boolean isExtendedTacEnabled() {
    return true;
  }
}
