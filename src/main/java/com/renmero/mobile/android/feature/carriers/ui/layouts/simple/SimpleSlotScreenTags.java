/*
 * Keeps one mutable static string that names a class in this package.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.simple;

public abstract class SimpleSlotScreenTags {

    public static String screenClassName = "com.renmero.mobile.android.feature.carriers.ui.layouts.simple.r";
}
