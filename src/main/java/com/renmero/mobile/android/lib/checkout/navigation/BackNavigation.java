/*
 * Stateless singleton navigation destination; CheckoutScreenArgs always routes to this INSTANCE.
 */
package com.renmero.mobile.android.lib.checkout.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class BackNavigation implements Navigator.Destination {
	public static final BackNavigation INSTANCE = new BackNavigation();
}
