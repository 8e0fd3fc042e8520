/*
 * Carries out a navigation event from DeliveryPassViewModel for a given activity.
 * SubscriptionActionIndexes picks the event type. Deep links go to DeepLinkLauncher, while the
 * web, address-flow and add-address events are wrapped in request objects and passed to the
 * injected Navigator.
 */
package com.renmero.mobile.android.feature.subscriptions.ui;

import javax.inject.Inject;
import android.app.Activity;

import androidx.activity.result.ActivityResultLauncher;

import java.util.Objects;

import app.core.si;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.DeepLinkLauncher;
import com.renmero.mobile.android.lib.address.navigation.ActivityNavigation;
import com.renmero.mobile.android.lib.address.navigation.AddressFlowNavigation;
import com.renmero.mobile.android.lib.address.navigation.AddressNavigationRequest;

public final class SubscriptionNavigationHelper {
    public final Navigator navigator;
    public final DeepLinkLauncher resultHelper;

    @Inject

    public SubscriptionNavigationHelper(Navigator navigator, DeepLinkLauncher resultHelper) {
        Objects.requireNonNull(navigator);
        Objects.requireNonNull(resultHelper);
        this.navigator = navigator;
        this.resultHelper = resultHelper;
    }

    /**
     * launcher is used only by the NavigateToAddress branch, which hands it to
     * AddressFlowNavigation.
     */
    public final void navigate(Activity activity, DeliveryPassViewModel.NavigationEvent action, ActivityResultLauncher launcher) {
        Objects.requireNonNull(activity);
        Objects.requireNonNull(action);
        switch (SubscriptionActionIndexes.getIndex(action, 0)) {
            case 0:
                DeliveryPassViewModel.NavigationEvent.LaunchDeeplink launchDeeplink = (DeliveryPassViewModel.NavigationEvent.LaunchDeeplink) action;
                // This is the Kotlin default-argument form: mask 8 marks the fourth parameter as
                // defaulted, so the null passed in its place is not used, and the trailing null
                // fills the marker slot.
                DeepLinkLauncher.launchDeepLink$default(this.resultHelper, activity, launchDeeplink.getUri(), launchDeeplink.getExtraParams(), null, 8, null);
                return;
            case 1:
                this.navigator.navigate(new AddressNavigationRequest(activity, ((DeliveryPassViewModel.NavigationEvent.LaunchDeliveryPassWeb) action).getUrl()));
                return;
            case 2:
                this.navigator.navigate(new AddressFlowNavigation(activity, ((DeliveryPassViewModel.NavigationEvent.NavigateToAddress) action).getAddressFlow(), launcher));
                return;
            case 3:
                DeliveryPassViewModel.NavigationEvent.NavigateToAddAddress addAddress = (DeliveryPassViewModel.NavigationEvent.NavigateToAddAddress) action;
                // The trailing null fills the last argument of ActivityNavigation.Regular; the
                // name and the candidate id come from the event.
                this.navigator.navigate(new ActivityNavigation.Regular(activity, addAddress.getName(), addAddress.getCandidateId(), null));
                return;
            default:
                si.a();
                return;
        }
    }
}
