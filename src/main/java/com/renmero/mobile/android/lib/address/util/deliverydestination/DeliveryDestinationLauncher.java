/*
 * Declares four ways to start address-related screens from an Activity through a supplied
 * ActivityResultLauncher: selection seeded with an autocomplete result, search for a given
 * AddressFlow, a location picker, and location settings. Each result comes back through that
 * launcher's own callback.
 */
package com.renmero.mobile.android.lib.address.util.deliverydestination;

import android.app.Activity;

import androidx.activity.result.ActivityResultLauncher;

import com.renmero.mobile.android.lib.address.domain.AddressFlow;
import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult;

public interface DeliveryDestinationLauncher {
    void launchAddressSelection(Activity activity, ActivityResultLauncher launcher, AutoCompleteResult autoCompleteResult);

    void launchAddressSearch(Activity activity, ActivityResultLauncher launcher, AddressFlow addressFlow);

    void launchLocationPicker(Activity activity, ActivityResultLauncher launcher);

    void launchLocationSettings(Activity activity, ActivityResultLauncher launcher);
}
