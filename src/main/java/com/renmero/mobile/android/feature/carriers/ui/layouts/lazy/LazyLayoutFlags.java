/*
 * Exposes a single static switch whose check returns true unconditionally.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy;

public abstract class LazyLayoutFlags {

    public static boolean isEnabled() {
        return true;
    }
}
