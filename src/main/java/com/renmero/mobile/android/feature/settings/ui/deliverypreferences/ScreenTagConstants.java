/*
 * Holds a mutable static tag string, identical to the one in ScreenTagNames.
 */
package com.renmero.mobile.android.feature.settings.ui.deliverypreferences;

public abstract class ScreenTagConstants {

   public static String tag = "com.renmero.mobile.android.feature.settings.ui.deliverypreferences.e0";
}
