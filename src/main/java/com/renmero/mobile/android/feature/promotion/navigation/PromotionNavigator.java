package com.renmero.mobile.android.feature.promotion.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.ViewIds;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.lib.promotion.navigation.PromotionFragmentNavigator;
import javax.inject.Inject;

public final class PromotionNavigator implements Navigator {
    @Inject
    public PromotionNavigator() {
    }

    @Override // com.renmero.mobile.android.core.common.navigation.Navigator
    public void navigate(Navigator.Route params) {
        // Only the PromotionFragmentNavigator route is handled, and it goes to ViewIds.mainFragment. Any other
        // route is passed to tk.a with a message instead of navigating.
        if (params instanceof PromotionFragmentNavigator) {
            NavSafe.navigateSafelyFromFragment(((PromotionFragmentNavigator) params).getFragmentManager(), ViewIds.mainFragment);
        } else {
            tk.a("This navigator requires PromotionFragmentParams");
        }
    }
}
