/*
 * Reports the toggle as on, because isEnabled returns the constant true.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui;

public abstract class PharmacyFeatureToggles {
   public static boolean isEnabled() {
      return true;
   }
}
