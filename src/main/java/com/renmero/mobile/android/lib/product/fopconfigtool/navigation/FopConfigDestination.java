/*
 * A singleton navigation destination; FopConfigNavigator returns its shared INSTANCE as its
 * target.
 */
package com.renmero.mobile.android.lib.product.fopconfigtool.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class FopConfigDestination implements Navigator.Destination {
    public static final FopConfigDestination INSTANCE = new FopConfigDestination();
}
