/*
 * Feature switch whose isEnabled check unconditionally returns true and keeps no state.
 */
package com.renmero.mobile.android.core.ui.guard;

public abstract class GuardFlags {

    public static boolean isEnabled() {
        return true;
    }

}
