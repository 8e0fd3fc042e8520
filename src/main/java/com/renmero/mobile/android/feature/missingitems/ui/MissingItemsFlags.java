/*
 * Reports whether missing items is enabled, which is currently always true.
 */
package com.renmero.mobile.android.feature.missingitems.ui;

public abstract class MissingItemsFlags {
    public static final boolean isEnabled() {
        return true;
    }
}
