/*
 * Reports a feature toggle; isEnabled returns true on every call.
 */
package com.renmero.mobile.android.feature.product.details.ui.viewmodel;

public abstract class FeatureToggles {
    public static final boolean isEnabled() {
        return true;
    }
}
