/*
 * Declares the events an address list reports to its host: back navigation, a chosen location,
 * error and progress display, plus add, empty and refresh hooks that do nothing unless overridden.
 * onLocationSelectedWithDefaults lets a caller leave out keepModalOpen.
 */
package com.renmero.mobile.android.lib.address.ui.addresslist;

import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation;


public interface AddressListCallbacks {
    void onBackPressed();

    void onLocationSelected(DeliveryLocation location, boolean keepModalOpen);

    // Applies the default arguments whose bits are set in mask.
    static /* synthetic */ void onLocationSelectedWithDefaults(AddressListCallbacks callbacks, DeliveryLocation location, boolean keepModalOpen, int mask, Object marker) {
        // A non-null marker is rejected before any default is applied.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onLocationSelected");
        }
        // Bit 2 stands for the second argument, keepModalOpen; with mask 2, a call that passes
        // true still forwards false.
        if ((mask & 2) != 0) {
            keepModalOpen = false;
        }
        callbacks.onLocationSelected(location, keepModalOpen);
    }

    void showError();

    void showProgress();

    default void onAddAddress() {
    }

    default void onEmpty() {
    }

    default void onRefresh() {
    }
}
