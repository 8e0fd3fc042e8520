/*
 * Holds one public, mutable static string that names a class in this package.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui;

public abstract class ComponentNames {
   public static String componentClassName = "com.renmero.mobile.android.feature.pharmacyform.ui.g";
}
