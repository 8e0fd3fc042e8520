/*
 * Accepts a Navigator.Route and, when it is a CustomerInformationDetailsNavigationParams, hands it
 * to the injected StaticContentNavigator. It starts from the params' fragment if one is set, else
 * from its activity; any other route type, or params carrying neither, ends without navigating.
 */
package com.renmero.mobile.android.feature.staticcontent.navigation;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.core.k;
import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.staticcontent.navigation.CustomerInformationDetailsNavigationParams;
import javax.inject.Inject;

public final class CustomerInformationNavigator implements Navigator {

    /**
     * Same value as StaticContentNavigator.DEFAULT_FLAGS, which is a compile-time constant of 8.
     */
    public static final int defaultFlags = StaticContentNavigator.DEFAULT_FLAGS;

    public final StaticContentNavigator navigator;

    @Inject
    public CustomerInformationNavigator(final StaticContentNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void navigate(final Navigator.Route route) {
        if (route instanceof CustomerInformationDetailsNavigationParams) {
            var navigationParams = (CustomerInformationDetailsNavigationParams) route;
            Fragment fragment = navigationParams.getFromFragment();
            Activity activity = navigationParams.getFromActivity();
            // A non-null fragment wins even when an activity is also set, so the NavController
            // path is preferred over the activity path.
            if (fragment != null) {
                this.navigator.navigateFromFragment(fragment, (CustomerInformationDetailsNavigationParams) route);
                return;
            } else if (activity != null) {
                this.navigator.navigateFromActivity(activity, (CustomerInformationDetailsNavigationParams) route);
                return;
            }
            // Reached only when both getFromFragment() and getFromActivity() return null.
            k.a("Fragment or Activity should be present in BrowseItemsParams");
            return;
        }

        tk.a("This navigator requires CustomerInformationDetailsNavigationParams");
    }

}
