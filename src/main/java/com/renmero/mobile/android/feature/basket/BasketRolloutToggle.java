/*
 * isEnabled always returns true, with no rollout check.
 */
package com.renmero.mobile.android.feature.basket;

public abstract class BasketRolloutToggle {
  public static boolean isEnabled() {
    return true;
  }
}
