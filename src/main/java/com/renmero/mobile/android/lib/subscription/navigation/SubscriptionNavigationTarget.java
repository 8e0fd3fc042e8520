/*
 * Stateless Navigator.Destination for subscriptions, used through its shared INSTANCE field.
 */
package com.renmero.mobile.android.lib.subscription.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class SubscriptionNavigationTarget implements Navigator.Destination {
    public static final SubscriptionNavigationTarget INSTANCE = new SubscriptionNavigationTarget();
}
