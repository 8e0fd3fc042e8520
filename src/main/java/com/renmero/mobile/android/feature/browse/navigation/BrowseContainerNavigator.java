/*
 * Opens the browse container screen for a category route. It packs the route's index, uuid,
 * category, expanded flag and title into fragment arguments and navigates from the route's
 * fragment. Other route types are not navigated.
 */
package com.renmero.mobile.android.feature.browse.navigation;

import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import app.core.tk;

import com.renmero.mobile.android.core.ViewIds;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerFragmentArgs;
import com.renmero.mobile.android.lib.browse.navigation.BrowseCategoryParams;
import javax.inject.Inject;

public final class BrowseContainerNavigator implements Navigator {
    @Inject
    public BrowseContainerNavigator() {
    }

    @Override
    public void navigate(Navigator.Route route) {
        if (route instanceof BrowseCategoryParams) {
            BrowseCategoryParams browseCategoryParams = (BrowseCategoryParams) route;
            // popUpTo on the same destination with inclusive set to true removes an existing
            // browse container entry before the new one is added. Opening categories repeatedly
            // therefore leaves one such screen on the back stack instead of a growing chain.
            NavHostFragment.findNavController(browseCategoryParams.getFragment()).navigate(ViewIds.browseContainerDestination, new BrowseContainerFragmentArgs(browseCategoryParams.getIndex(), browseCategoryParams.getUuid(), browseCategoryParams.getCategory(), browseCategoryParams.isExpanded(), browseCategoryParams.getTitle(), null, null).toBundle(), new NavOptions.Builder().setPopUpTo(ViewIds.browseContainerDestination, true).build());
        } else {
            // Reached for any route that is not BrowseCategoryParams; no navigation happens.
            tk.a("BrowseContainerNavigator requires BrowseContainerParams");
        }
    }
}
