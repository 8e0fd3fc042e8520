/*
 * Holds a fully qualified class name in a mutable static string, identical to
 * NavigationClassName's.
 */
package com.renmero.mobile.android.feature.marketing.preferences.incentive.ui;

public abstract class ScreenClassName {
    public static String CLASS_NAME = "com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.g0";
}
