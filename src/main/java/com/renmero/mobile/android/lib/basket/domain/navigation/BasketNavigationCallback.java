/*
 * Navigator destination with no state or members, exposed as one shared INSTANCE so callers need
 * not create their own.
 */
package com.renmero.mobile.android.lib.basket.domain.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator.Destination;

public final class BasketNavigationCallback implements Destination {

    public static final BasketNavigationCallback INSTANCE = new BasketNavigationCallback();
}
