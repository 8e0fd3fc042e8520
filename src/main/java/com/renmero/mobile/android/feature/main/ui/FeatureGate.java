/*
 * isSupported returns true every time, reading no inputs or state.
 */
package com.renmero.mobile.android.feature.main.ui;

public abstract class FeatureGate {
    public static boolean isSupported() {
        return true;
    }
}
