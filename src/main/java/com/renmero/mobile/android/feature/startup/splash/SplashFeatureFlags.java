/*
 * Reports the splash as enabled: isSplashEnabled returns true unconditionally.
 */
package com.renmero.mobile.android.feature.startup.splash;

public abstract class SplashFeatureFlags {
    public static boolean isSplashEnabled() {
        return true;
    }
}
