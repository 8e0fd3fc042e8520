/*
 * Routes a request to the instant shop bottom sheet. navigate accepts only
 * InstantShopBottomSheetParams: it takes the fragment those params carry, finds that fragment's
 * NavController and passes both, with InstantShopResources.layoutRes, to NavSafe.navigateSafely.
 * Any other route type goes to tk.a with a message naming the required params.
 */
package com.renmero.mobile.android.feature.instantshop.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.instantshop.InstantShopResources;
import com.renmero.mobile.android.lib.instantshop.navigation.InstantShopBottomSheetParams;
import javax.inject.Inject;

public final class InstantShopBottomSheetNavigator implements Navigator {
    @Inject
    public InstantShopBottomSheetNavigator() {
    }

    @Override
    public void navigate(Navigator.Route route) {
        // A null route fails here with a NullPointerException before the type check.
        route.getClass();
        if (route instanceof InstantShopBottomSheetParams) {
            InstantShopBottomSheetParams r = (InstantShopBottomSheetParams) route;
            NavSafe.navigateSafely(androidx.navigation.fragment.NavHostFragment.findNavController(r.getFragment()), r.getFragment(),
                    InstantShopResources.layoutRes);
            return;
        }
        tk.a("This navigator requires InstantShopBottomSheetParams");
    }
}
