/*
 * Stateless marker used as a Navigator destination for instant shop; callers use the shared
 * INSTANCE.
 */
package com.renmero.mobile.android.lib.instantshop.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class InstantShopNavigationEntry implements Navigator.Destination {

    public static final InstantShopNavigationEntry INSTANCE = new InstantShopNavigationEntry();
}
