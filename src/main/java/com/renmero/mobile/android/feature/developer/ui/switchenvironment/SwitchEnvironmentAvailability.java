/*
 * Holds no state; getAvailability returns true for every caller.
 */
package com.renmero.mobile.android.feature.developer.ui.switchenvironment;

public abstract class SwitchEnvironmentAvailability {

    public static boolean getAvailability() {
        return true;
    }
}
