/*
 * Sends home navigation requests that come from either an Activity or a Fragment to the
 * destination ViewIds.HOME. navigate checks the route type, asks HomeDestinationResolver for a
 * branch code starting at index 0, and dispatches to openBookingScreen or openBookingFragment.
 * Both paths put the booked slot and the minimum-checkout-threshold flag into a Bundle under the
 * same two keys, so the destination reads its arguments the same way on either path. The Activity
 * path goes through MainNavigator and the Fragment path through the fragment's NavController.
 */
package com.renmero.mobile.android.feature.home.navigation;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.navigation.NavController;

import app.core.si;
import app.core.tk;

import com.renmero.mobile.android.core.ViewIds;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.lib.common.navigation.MainNavigator;
import com.renmero.mobile.android.lib.home.navigation.HomeNavigation;
import javax.inject.Inject;

public final class HomeNavigator implements Navigator {
    public final MainNavigator commonNavigator;

    @Inject
    public HomeNavigator(MainNavigator mainNavigator) {
        mainNavigator.getClass();
        this.commonNavigator = mainNavigator;
    }

    @Override // com.renmero.mobile.android.core.common.navigation.Navigator
    public void navigate(Navigator.Route route) {
        route.getClass();
        // Routes that are not HomeNavigation stop here after tk.a is called with the message, and
        // no navigation happens.
        if (!(route instanceof HomeNavigation)) {
            tk.a("This navigator requires HomeParams");
            return;
        }
        // route is non-null here, so the code is 0 for FromActivity, 1 for FromFragment, or -2 for
        // any other HomeNavigation subtype, which goes to si.a().
        int resolveDestination = HomeDestinationResolver.resolveDestination((HomeNavigation) route, 0);
        if (resolveDestination == 0) {
            openBookingScreen((HomeNavigation.FromActivity) route);
        } else if (resolveDestination != 1) {
            si.a();
        } else {
            openBookingFragment((HomeNavigation.FromFragment) route);
        }
    }

    public final void openBookingScreen(HomeNavigation.FromActivity fromActivity) {
        MainNavigator commonNavigator = this.commonNavigator;
        Activity activity = fromActivity.getActivity();
        int destinationId = ViewIds.HOME;
        Bundle bundle = new Bundle();
        // These key strings are what the home destination receives; openBookingFragment writes the
        // same two keys, so both paths must change together.
        bundle.putParcelable("extraBookedSlot", fromActivity.getBookedSlot());
        bundle.putBoolean("extraMinThresholdChanged", fromActivity.getMinimumCheckoutThresholdChanged());
        MainNavigator.navigateToMain$default(commonNavigator, activity, destinationId, bundle, false, 8, null);
    }

    public final void openBookingFragment(HomeNavigation.FromFragment fromFragment) {
        // The NavController is looked up from the route's fragment, which must sit inside a
        // NavHostFragment for the lookup to succeed.
        NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fromFragment.getFragment());
        Fragment fragment = fromFragment.getFragment();
        int destinationId = ViewIds.HOME;
        Bundle bundle = new Bundle();
        bundle.putParcelable("extraBookedSlot", fromFragment.getBookedSlot());
        bundle.putBoolean("extraMinThresholdChanged", fromFragment.getMinimumCheckoutThresholdChanged());
        // setPopUpTo(ViewIds.HOME, true) pops the back stack up to and including any existing home
        // entry before navigating. Repeated calls therefore leave one home entry instead of
        // stacking copies.
        NavSafe.navigateSafelyWithOptions(navController, fragment, destinationId, bundle,
                new NavOptions.Builder().setPopUpTo(ViewIds.HOME, true).build());
    }
}
