/*
 * Stateless navigation destination with no members of its own, shared through a single INSTANCE.
 */
package com.renmero.mobile.android.lib.order.details.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class OrderDetailsNavigationEntry implements Navigator.Destination {

    public static final OrderDetailsNavigationEntry INSTANCE = new OrderDetailsNavigationEntry();
}
