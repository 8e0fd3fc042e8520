/*
 * Navigation route that carries an activity, an address-flow configuration and a result launcher
 * to the billing address destination; it only holds these values and exposes them through getters.
 */
package com.renmero.mobile.android.lib.address.navigation;

import android.app.Activity;

import androidx.activity.result.ActivityResultLauncher;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.address.domain.AddressFlow;

import kotlin.jvm.internal.Intrinsics;

public final class AddressFlowNavigation implements Navigator.Route {
    public final AddressFlow config;
    public final Activity activity;
    /**
     * Unlike activity and config, the launcher is not null-checked, so it may be null.
     */
    public final ActivityResultLauncher launcher;
    public final Navigator.Destination destination;

    public AddressFlowNavigation(Activity activity, AddressFlow config, ActivityResultLauncher launcher) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(config, "config");
        this.activity = activity;
        this.config = config;
        this.launcher = launcher;
        // Fixed at construction, so every instance reports the shared BillingAddressDestination.
        this.destination = BillingAddressDestination.INSTANCE;
    }

    @Override
    public Navigator.Destination getDestination() {
        return this.destination;
    }

    public final AddressFlow getConfig() {
        return this.config;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final ActivityResultLauncher getLauncher() {
        return this.launcher;
    }
}
