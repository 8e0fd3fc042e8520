/*
 * getAvailability takes no input and returns true on every call.
 */
package com.renmero.mobile.android.feature.developer.ui.featureflags;

public abstract class FeatureFlagAvailability {

    public static boolean getAvailability() {
        return true;
    }
}
