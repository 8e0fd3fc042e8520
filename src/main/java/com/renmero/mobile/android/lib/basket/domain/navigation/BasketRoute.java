package com.renmero.mobile.android.lib.basket.domain.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

/**
 * Stateless destination of BasketParams. Use the shared INSTANCE.
 */
public final class BasketRoute implements Navigator.Destination {
	public static final BasketRoute INSTANCE = new BasketRoute();
}
