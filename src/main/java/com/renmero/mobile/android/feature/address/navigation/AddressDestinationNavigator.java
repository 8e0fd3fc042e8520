/*
 * Implements DeliveryDestinationLauncher by building a route object for each launch request and
 * passing it to the injected Navigator. Address search sends ActivityNavigation.WithFlowType with
 * the AddressFlow. Address selection sends ActivityNavigation.Regular built from an
 * AutoCompleteResult. The location picker and location settings both send AutoCompleteSearchParams
 * and differ only in the AddressSource they pass. Every method forwards the caller's Activity and
 * ActivityResultLauncher unchanged, so results return to whatever launcher the caller registered.
 */
package com.renmero.mobile.android.feature.address.navigation;

import android.app.Activity;

import androidx.activity.result.ActivityResultLauncher;

import com.renmero.mobile.android.core.common.datamodel.address.AddressSource;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.address.domain.AddressFlow;
import com.renmero.mobile.android.lib.address.navigation.ActivityNavigation;
import com.renmero.mobile.android.lib.address.navigation.AutoCompleteSearchParams;
import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult;
import com.renmero.mobile.android.lib.address.util.deliverydestination.DeliveryDestinationLauncher;

import org.jetbrains.annotations.NotNull;

public final class AddressDestinationNavigator implements DeliveryDestinationLauncher {

    /**
     * Every route this class builds goes through this Navigator, so which screen opens depends on
     * how it handles each route type.
     */
    @NotNull
    public final Navigator navigator;

    @javax.inject.Inject

    public AddressDestinationNavigator(@NotNull Navigator navigator) {
        this.navigator = navigator;
    }

    @Override // com.renmero.mobile.android.lib.address.util.deliverydestination.DeliveryDestinationLauncher
    public void launchAddressSearch(@NotNull Activity activity, @NotNull ActivityResultLauncher activityResultLauncher, @NotNull AddressFlow addressFlow) {
        this.navigator.navigate(new ActivityNavigation.WithFlowType(activity, addressFlow, activityResultLauncher));
    }

    @Override // com.renmero.mobile.android.lib.address.util.deliverydestination.DeliveryDestinationLauncher
    public void launchAddressSelection(@NotNull Activity activity, @NotNull ActivityResultLauncher activityResultLauncher, @NotNull AutoCompleteResult autoCompleteResult) {
        // Only the label and identifier are forwarded, not the whole AutoCompleteResult.
        this.navigator.navigate(new ActivityNavigation.Regular(activity, autoCompleteResult.getLabel(), autoCompleteResult.getIdentifier(), activityResultLauncher));
    }

    @Override // com.renmero.mobile.android.lib.address.util.deliverydestination.DeliveryDestinationLauncher
    public void launchLocationPicker(@NotNull Activity activity, @NotNull ActivityResultLauncher activityResultLauncher) {
        // CLICK_AND_COLLECT is one of the two AddressSource values that
        // AddressSearchSourceRouter.sourceFor switches on; there it selects clickAndCollectSource.
        this.navigator.navigate(new AutoCompleteSearchParams(AddressSource.CLICK_AND_COLLECT, activity, activityResultLauncher));
    }

    @Override // com.renmero.mobile.android.lib.address.util.deliverydestination.DeliveryDestinationLauncher
    public void launchLocationSettings(@NotNull Activity activity, @NotNull ActivityResultLauncher activityResultLauncher) {
        // ADDRESSES is the value that AddressSearchSourceRouter.sourceFor maps to the address book
        // repository.
        this.navigator.navigate(new AutoCompleteSearchParams(AddressSource.ADDRESSES, activity, activityResultLauncher));
    }
}
