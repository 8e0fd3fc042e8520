/*
 * Reports the feature as on, because isEnabled returns the constant true.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui;

public abstract class PharmacyFeatureFlags {
   public static boolean isEnabled() {
      return true;
   }
}
