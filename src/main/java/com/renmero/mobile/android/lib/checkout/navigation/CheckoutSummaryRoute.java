package com.renmero.mobile.android.lib.checkout.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

/**
 * Stateless destination of CheckoutSummaryParams. Use the shared INSTANCE.
 */
public final class CheckoutSummaryRoute implements Navigator.Destination {
	public static final CheckoutSummaryRoute INSTANCE = new CheckoutSummaryRoute();
}
