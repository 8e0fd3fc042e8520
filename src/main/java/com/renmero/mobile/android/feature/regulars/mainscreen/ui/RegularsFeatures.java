/*
 * Marks the regulars feature as on: isEnabled always returns true.
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.ui;

public abstract class RegularsFeatures {
    public static final boolean isEnabled() {
        return true;
    }
}
