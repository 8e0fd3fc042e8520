/*
 * Single-sign-on flag that is fixed on: isSsoEnabled always returns true.
 */
package com.renmero.mobile.android.feature.contactdetails.credentials.ui;

public abstract class CredentialsFeatureFlags {

    public static boolean isSsoEnabled() {
        return true;
    }
}
