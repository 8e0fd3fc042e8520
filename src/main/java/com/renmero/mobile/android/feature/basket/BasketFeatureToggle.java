/*
 * isEnabled always returns true, so nothing here switches the basket feature off.
 */
package com.renmero.mobile.android.feature.basket;

public abstract class BasketFeatureToggle {
  public static boolean isEnabled() {
    return true;
  }
}
