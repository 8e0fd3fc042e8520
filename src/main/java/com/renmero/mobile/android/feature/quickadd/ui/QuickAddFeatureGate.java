/*
 * Always enabled: isEnabled takes no inputs and returns the constant true.
 */
package com.renmero.mobile.android.feature.quickadd.ui;

public abstract class QuickAddFeatureGate {

  public static boolean isEnabled() {
    return true;
  }
}
