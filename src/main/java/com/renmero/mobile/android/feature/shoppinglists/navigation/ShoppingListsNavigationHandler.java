/*
 * Navigator that opens the shopping lists screen from a fragment. It accepts only
 * ShoppingListParams routes. It builds animated NavOptions from theme attribute ids, packs the
 * start destination into the nav host's argument bundle, and navigates through NavSafe using the
 * fragment's NavController.
 */
package com.renmero.mobile.android.feature.shoppinglists.navigation;

import android.os.Bundle;

import androidx.navigation.NavOptions;

import app.core.tk;

import com.renmero.mobile.android.core.AttrIds;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.shoppinglists.ShoppingListsResIds;
import com.renmero.mobile.android.feature.shoppinglists.ui.ShoppingListsNavHostFragmentArgs;
import javax.inject.Inject;

public final class ShoppingListsNavigationHandler implements Navigator {
    @Inject
    public ShoppingListsNavigationHandler() {
    }

    @Override
    public void navigate(Navigator.Route route) {
        if (route instanceof ShoppingListParams) {
            ShoppingListParams shoppingListParams = (ShoppingListParams) route;
            // Enter, exit and both pop animations are set, so forward and back transitions both
            // animate.
            NavOptions navOptions = new NavOptions.Builder().setEnterAnim(AttrIds.enterAnim).setExitAnim(AttrIds.exitAnim).setPopEnterAnim(AttrIds.popEnterAnim).setPopExitAnim(AttrIds.popExitAnim).build();
            Bundle bundle = new ShoppingListsNavHostFragmentArgs(shoppingListParams.getStartDestination()).toBundle();
            NavSafe.navigateSafelyWithOptions(androidx.navigation.fragment.NavHostFragment.findNavController(shoppingListParams.getFragment()), shoppingListParams.getFragment(), ShoppingListsResIds.shoppingListsViewId, bundle, navOptions);
            return;
        }
        // Any other route type is passed to tk.a with this message instead of navigating.
        tk.a("requires ShoppingListParams");
    }
}
