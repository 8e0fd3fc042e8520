/*
 * Holds one public, mutable static string that names a class in this package.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui;

public abstract class PharmacyScreenNamesAlt {
   public static String pharmacyRouteName = "com.renmero.mobile.android.feature.pharmacyform.ui.p";
}
