/*
 * Opens the missing-items screen through the navigation component. It finds the NavController from
 * the given fragment and passes the result to navigate to as a bundled argument.
 */
package com.renmero.mobile.android.feature.missingitems.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.missingitems.MissingItemsIds;
import com.renmero.mobile.android.feature.missingitems.ui.MissingItemsFragmentArgs;
import com.renmero.mobile.android.lib.missingitems.domain.model.AddAllToBasketResult;
import javax.inject.Inject;

public final class MissingItemsFragmentNavigator {
    @Inject
    public MissingItemsFragmentNavigator() {
    }

    /**
     * Fixed at 0 in the static block; MissingItemsFragmentNavigatorAdapter re-exports it.
     */
    public static final int noFlags;

    static {
        noFlags = 0;
    }

    /**
     * The argument bundle is built from MissingItemsFragmentArgs, and the navigation itself goes
     * through NavSafe.navigateSafely with the fragment, the destination id and that bundle.
     */
    public final void navigateToMissingItems(Fragment fragmentManager, AddAllToBasketResult addAllToBasketResult) {
        NavSafe.navigateSafely(androidx.navigation.fragment.NavHostFragment.findNavController(fragmentManager), fragmentManager, MissingItemsIds.missingItemsFragmentId, new MissingItemsFragmentArgs(addAllToBasketResult).toBundle());
    }
}
