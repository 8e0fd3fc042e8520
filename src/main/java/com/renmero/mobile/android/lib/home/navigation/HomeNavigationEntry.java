/*
 * Stateless marker used as a Navigator destination; callers use the shared INSTANCE.
 */
package com.renmero.mobile.android.lib.home.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class HomeNavigationEntry implements Navigator.Destination {

    public static final HomeNavigationEntry INSTANCE = new HomeNavigationEntry();
}
