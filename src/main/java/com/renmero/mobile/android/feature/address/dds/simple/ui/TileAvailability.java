/*
 * Reports tile availability: isAvailable returns true on every call.
 */
package com.renmero.mobile.android.feature.address.dds.simple.ui;

public abstract class TileAvailability {
    public static boolean isAvailable() {
        return true;
    }
}
