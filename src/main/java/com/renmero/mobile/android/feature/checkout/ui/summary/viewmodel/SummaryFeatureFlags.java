/*
 * isEnabled returns a constant true and reads no input or stored state.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel;

public abstract class SummaryFeatureFlags {

    public static final boolean isEnabled() {
        return true;
    }
}
