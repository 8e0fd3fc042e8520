/*
 * Reports the feature as on: isEnabled returns true with no condition.
 */
package com.renmero.mobile.android.feature.quickadd.ui;

public abstract class QuickAddFeatureFlags {

  public static boolean isEnabled() {
    return true;
  }
}
