package com.renmero.mobile.android.feature.settings.navigation;

import androidx.fragment.app.w0;
import androidx.navigation.fragment.c;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.navigation.Navigator.Route;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.settings.SettingsResourceIds;

/**
 * Goes to loyalty points with no arguments and no animation options. Other route types take the
 * else branch.
 */
public final class LoyaltyPointsNavigator implements Navigator {
    @Override
    public void navigate(Route route) {
        if (route instanceof LoyaltyPointsParams) {
            w0 fragment = ((LoyaltyPointsParams) route).getFragment();
            NavSafe.navigateSafely(c.a(fragment), fragment, SettingsResourceIds.loyaltyPoints);
        } else {
            tk.a("LoyaltyPointsNavigator requires LoyaltyPointsParams");
        }
    }
}
