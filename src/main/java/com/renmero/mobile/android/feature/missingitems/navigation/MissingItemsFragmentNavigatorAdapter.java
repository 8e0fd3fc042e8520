/*
 * Adapts the generic Navigator interface to MissingItemsFragmentNavigator. It accepts only
 * AddAllToBasketDestination routes and forwards their fragment and add-all-to-basket result.
 */
package com.renmero.mobile.android.feature.missingitems.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.missingitems.navigation.AddAllToBasketDestination;
import javax.inject.Inject;

public final class MissingItemsFragmentNavigatorAdapter implements Navigator {
    /**
     * Copies MissingItemsFragmentNavigator.noFlags, so its value is 0.
     */
    public static final int noFlags = MissingItemsFragmentNavigator.noFlags;
    public final MissingItemsFragmentNavigator navigator;

    @Inject
    public MissingItemsFragmentNavigatorAdapter(MissingItemsFragmentNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void navigate(Navigator.Route route) {
        if (route instanceof AddAllToBasketDestination) {
            // Both values are read from the route after the instanceof check, so the casts hold.
            this.navigator.navigateToMissingItems(((AddAllToBasketDestination) route).getFragmentManager(), ((AddAllToBasketDestination) route).getAddAllToBasketResult());
        } else {
            // Routes of other types are not navigated; tk.a receives this message.
            tk.a("This navigator requires MissingItemsFragmentNavigationParams");
        }
    }
}
