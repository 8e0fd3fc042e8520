/*
 * Dispatches an items route to the injected BrowseNavigator. It prefers the params' fragment,
 * falls back to the activity, and navigates to neither when both are null. Non-items routes only
 * reach the final message.
 */
package com.renmero.mobile.android.feature.browse.navigation;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.core.k;
import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.browse.navigation.BrowseItemsParams;
import com.renmero.mobile.android.lib.browse.navigation.BrowseNavigator;
import javax.inject.Inject;

public final class BrowseItemsNavigator implements Navigator {
    public final BrowseNavigator router;

    @Inject
    public BrowseItemsNavigator(BrowseNavigator router) {
        this.router = router;
    }

    @Override
    public void navigate(Navigator.Route route) {
        if (route instanceof BrowseItemsParams) {
            BrowseItemsParams browseItemsParams = (BrowseItemsParams) route;
            Fragment fragment = browseItemsParams.getFragment();
            Activity activity = browseItemsParams.getActivity();
            // When both a fragment and an activity are present, the fragment wins and the activity
            // is ignored.
            if (fragment != null) {
                this.router.navigateToFragment(fragment, browseItemsParams);
                return;
            } else if (activity != null) {
                this.router.navigateToActivity(activity, browseItemsParams);
                return;
            } else {
                // Neither host is available, so the route is dropped after the message.
                k.a("Fragment or Activity should be present in BrowseItemsParams");
                return;
            }
        }
        // Reached only when the route is not BrowseItemsParams, since every inner branch returns.
        tk.a("BrowseItemsNavigator requires BrowseItemsParams");
    }
}
