/*
 * Keeps a fully qualified class name from this package in a mutable public static field.
 */
package com.renmero.mobile.android.feature.basket.ui.split;

public abstract class SplitScreenClassNameHolder {
    public static String splitScreenClassName = "com.renmero.mobile.android.feature.basket.ui.split.q1";
}
