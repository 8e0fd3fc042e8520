/*
 * Gates the developer feature; isEnabled returns true on every call.
 */
package com.renmero.mobile.android.feature.developer.ui.developer;

public abstract class DeveloperFeatureGate {
    public static boolean isEnabled() {
        return true;
    }
}
