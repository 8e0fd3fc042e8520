/*
 * Provides one shared, stateless navigator destination for order history, reached through INSTANCE
 * rather than new instances.
 */
package com.renmero.mobile.android.lib.order.history.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class OrderHistoryNavigation implements Navigator.Destination {
    public static final OrderHistoryNavigation INSTANCE = new OrderHistoryNavigation();
}
