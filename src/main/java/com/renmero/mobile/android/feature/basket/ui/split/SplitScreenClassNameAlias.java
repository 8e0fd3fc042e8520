/*
 * Stores a fully qualified class name from this package in a public, non-final static string.
 */
package com.renmero.mobile.android.feature.basket.ui.split;

public abstract class SplitScreenClassNameAlias {
    public static String splitScreenAlias = "com.renmero.mobile.android.feature.basket.ui.split.q1";
}
