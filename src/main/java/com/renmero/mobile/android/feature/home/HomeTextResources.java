/*
 * Holds a mutable static text resource id for the home feature.
 */
package com.renmero.mobile.android.feature.home;

public abstract class HomeTextResources {
    public static int textResId = 2131362518;
}
