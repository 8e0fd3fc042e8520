package com.renmero.mobile.android.feature.browse.navigation;

import androidx.navigation.a2;
import androidx.navigation.fragment.c;

import app.core.tk;

import com.renmero.mobile.android.core.ViewIds;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerFragmentArgs;
import com.renmero.mobile.android.lib.browse.navigation.BrowseCategoryParams;

public final class BrowseContainerNavigator implements Navigator {
    @Override
    public void navigate(Navigator.Route route) {
        if (route instanceof BrowseCategoryParams) {
            BrowseCategoryParams browseCategoryParams = (BrowseCategoryParams) route;
            // Mask 96 keeps the last two fragment arguments at their defaults. Position, uuid,
            // category, expanded state and title come from the route.
            c.a(browseCategoryParams.getFragment()).I(ViewIds.browseContainerDestination, new BrowseContainerFragmentArgs(browseCategoryParams.getPosition(), browseCategoryParams.getUuid(), browseCategoryParams.getCategory(), browseCategoryParams.isExpanded(), browseCategoryParams.getTitle(), null, null, 96, null).toBundle(), a2.a.k(new a2.a(), ViewIds.browseContainerDestination, true, false, 4, null).a());
        } else {
            // Any other route type does not navigate; only this message is passed to tk.a.
            tk.a("BrowseContainerNavigator requires BrowseContainerParams");
        }
    }
}
