/*
 * isMapSlotEnabled has no conditions and always returns true.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.map;

public abstract class MapSlotEnabledCheck {
    public static boolean isMapSlotEnabled() {
        return true;
    }
}
