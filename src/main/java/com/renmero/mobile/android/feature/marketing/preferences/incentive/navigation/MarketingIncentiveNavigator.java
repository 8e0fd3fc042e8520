/*
 * Adapts the generic Navigator route interface to IncentiveNavigator. navigate accepts any Route
 * but acts only on IncentiveNavigationArgs, whose getFragmentManager() value it hands to the
 * wrapped navigator. Every other route type goes to tk.a with a message instead of navigating. A
 * null route fails getClass() before the type check.
 */
package com.renmero.mobile.android.feature.marketing.preferences.incentive.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.marketing.preferences.incentive.navigation.IncentiveNavigationArgs;
import com.renmero.mobile.android.lib.marketing.preferences.incentive.navigation.IncentiveNavigator;

public final class MarketingIncentiveNavigator implements Navigator {

    public final IncentiveNavigator navigator;

    public MarketingIncentiveNavigator(IncentiveNavigator navigator) {
        navigator.getClass();
        this.navigator = navigator;
    }

    @Override // com.renmero.mobile.android.core.common.navigation.Navigator
    public void navigate(Navigator.Route route) {
        route.getClass();
        if (route instanceof IncentiveNavigationArgs) {
            this.navigator.navigateToIncentive(((IncentiveNavigationArgs) route).getFragmentManager());
        } else {
            tk.a("This Navigator requires params to be MarketingPreferencesIncentiveNavigationParams");
        }
    }
}
