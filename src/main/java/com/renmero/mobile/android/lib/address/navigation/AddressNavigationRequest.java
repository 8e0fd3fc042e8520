/*
 * Navigation route carrying an activity and an address title, always resolving to the shared
 * CollectionPointDestination.
 */
package com.renmero.mobile.android.lib.address.navigation;

import android.app.Activity;

import com.renmero.mobile.android.core.common.navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

public final class AddressNavigationRequest implements Navigator.Route {
    public final String addressTitle;
    public final Activity activity;

    public AddressNavigationRequest(Activity activity, String addressTitle) {
        // Both arguments are null-checked, so neither field ever holds null.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(addressTitle, "addressTitle");
        this.activity = activity;
        this.addressTitle = addressTitle;
    }

    @Override
    public Navigator.Destination getDestination() {
        // Returned directly on each call rather than stored in a field.
        return CollectionPointDestination.INSTANCE;
    }

    public final String getAddressTitle() {
        return this.addressTitle;
    }
}
