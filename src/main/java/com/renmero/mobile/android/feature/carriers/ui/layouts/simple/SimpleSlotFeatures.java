/*
 * Feature check that always returns true; it takes no input and reads no state.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.simple;

public abstract class SimpleSlotFeatures {

    public static final boolean isEnabled() {
        return true;
    }
}
