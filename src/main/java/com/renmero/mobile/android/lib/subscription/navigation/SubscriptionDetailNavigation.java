/*
 * Stateless Navigator.Destination for subscription details, used through its shared INSTANCE.
 */
package com.renmero.mobile.android.lib.subscription.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class SubscriptionDetailNavigation implements Navigator.Destination {
    public static final SubscriptionDetailNavigation INSTANCE = new SubscriptionDetailNavigation();
}
