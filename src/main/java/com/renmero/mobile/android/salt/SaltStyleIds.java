/*
 * Holds one mutable static reference to the SaltTheme NoActionBar style id.
 */
package com.renmero.mobile.android.salt;

public abstract class SaltStyleIds {
    public static int styleRes = R.style.SaltTheme_NoActionBar;
}
