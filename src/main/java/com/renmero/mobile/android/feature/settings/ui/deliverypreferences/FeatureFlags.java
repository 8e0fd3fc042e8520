/*
 * Reports the feature as enabled; isEnabled returns true unconditionally.
 */
package com.renmero.mobile.android.feature.settings.ui.deliverypreferences;

public abstract class FeatureFlags {

   public static boolean isEnabled() {
      return true;
   }
}
