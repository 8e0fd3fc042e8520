/*
 * Feature switch for the store selector, hard-wired so isEnabled() returns true.
 */
package com.renmero.mobile.android.lib.storeselector.ui;

public abstract class StoreSelectorFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
