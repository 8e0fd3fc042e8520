/*
 * Holds a mutable static tag string, identical to the one in ScreenTagConstants.
 */
package com.renmero.mobile.android.feature.settings.ui.deliverypreferences;

public abstract class ScreenTagNames {

   public static String tag = "com.renmero.mobile.android.feature.settings.ui.deliverypreferences.e0";
}
