/*
 * Declares how an address launcher reports cancel, dismiss and a selected location with three
 * flags back to its caller. The static helper sets omitted flags to false before forwarding to
 * onLocationSelected.
 */
package com.renmero.mobile.android.lib.address.ui.launcher;

import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation;


public interface AddressLauncherCallbacks {
    void onCancel();

    void onDismiss();

    void onLocationSelected(DeliveryLocation location, boolean required, boolean success, boolean distance);

    // Applies the default arguments whose bits are set in mask.
    static /* synthetic */ void onLocationSelectedWithDefaults(AddressLauncherCallbacks callbacks, DeliveryLocation location, boolean required, boolean success, boolean distance, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onLocationSelected");
        }
        // Bits 2, 4 and 8 stand for required, success and distance in that order; mask 10 (2 + 8)
        // resets required and distance to false but keeps the success value passed in.
        if ((mask & 2) != 0) {
            required = false;
        }
        if ((mask & 4) != 0) {
            success = false;
        }
        if ((mask & 8) != 0) {
            distance = false;
        }
        callbacks.onLocationSelected(location, required, success, distance);
    }
}
