/*
 * Opens the delivery pass settings screen for a route. An activity route starts
 * DeliveryPassSettingsActivity with an explicit intent, while a fragment route navigates from the
 * given fragment through NavSafe with ViewIds.errorMessageId. NavigationParamsIndexes picks the
 * branch, and params that are not a SubscriptionNavigation go to tk.a with a message.
 */
package com.renmero.mobile.android.feature.subscriptions.navigation;

import android.content.Intent;

import java.util.Objects;

import app.core.si;
import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.subscriptions.ViewIds;
import com.renmero.mobile.android.feature.subscriptions.ui.DeliveryPassSettingsActivity;
import com.renmero.mobile.android.lib.subscription.navigation.SubscriptionNavigation;
import javax.inject.Inject;

public final class DeliveryPassSettingsNavigator implements Navigator {
    @Inject
    public DeliveryPassSettingsNavigator() {
    }

    @Override
    public void navigate(Navigator.Route params) {
        Objects.requireNonNull(params);
        if (params instanceof SubscriptionNavigation) {
            // Index 0 tests ActivityRoute first, then FragmentRoute; a SubscriptionNavigation that
            // is neither yields -2 and lands in the default case.
            switch (NavigationParamsIndexes.getIndex(params, 0)) {
                case 0:
                    SubscriptionNavigation.ActivityRoute activityRoute = (SubscriptionNavigation.ActivityRoute) params;
                    // The route's activity is both the Intent's context and the one that starts
                    // it.
                    activityRoute.getActivity().startActivity(new
                            Intent(activityRoute.getActivity(), DeliveryPassSettingsActivity.class));
                    break;
                case 1:
                    SubscriptionNavigation.FragmentRoute fragmentRoute = (SubscriptionNavigation.FragmentRoute) params;
                    NavSafe.navigateSafelyFromFragment(fragmentRoute.getFragment(), ViewIds.errorMessageId);
                    break;
                default:
                    si.a();
                    break;
            }
        } else {
            tk.a("This Navigator requires params to be DeliveryPassSettingsNavigationParams");
        }
    }
}
