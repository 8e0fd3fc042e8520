/*
 * Singleton Navigator.Destination with no members of its own; callers share the single INSTANCE.
 */
package com.renmero.mobile.android.feature.instantshop.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class InstantShopNoOpNavigator implements Navigator.Destination {
    public static final InstantShopNoOpNavigator INSTANCE = new InstantShopNoOpNavigator();
}
