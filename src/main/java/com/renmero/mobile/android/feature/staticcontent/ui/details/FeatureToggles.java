/*
 * isEnabled returns true unconditionally, reading no input or state.
 */
package com.renmero.mobile.android.feature.staticcontent.ui.details;

public abstract class FeatureToggles {

    public static boolean isEnabled() {
        return true;
    }

}
