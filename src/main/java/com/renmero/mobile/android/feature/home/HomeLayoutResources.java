/*
 * Holds a mutable static layout resource id for the home feature.
 */
package com.renmero.mobile.android.feature.home;

public abstract class HomeLayoutResources {
    public static int layoutResId = 2131230957;
}
