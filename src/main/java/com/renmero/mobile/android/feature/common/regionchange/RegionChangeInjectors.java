/*
 * Static helper that writes a MainNavigator into a RegionChangeMessageActivity's
 * mainActivityNavigator field; it keeps no state.
 */
package com.renmero.mobile.android.feature.common.regionchange;

import com.renmero.mobile.android.lib.common.navigation.MainNavigator;

public abstract class RegionChangeInjectors {

    public static void setNavigator(RegionChangeMessageActivity regionChangeMessageActivity, MainNavigator mainNavigator) {
        regionChangeMessageActivity.mainActivityNavigator = mainNavigator;
    }
}
