/*
 * Reports the email feature as enabled; isEnabled always returns true.
 */
package com.renmero.mobile.android.feature.email.ui;

public abstract class EmailFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
