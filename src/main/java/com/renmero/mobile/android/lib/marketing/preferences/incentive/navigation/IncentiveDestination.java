/*
 * Stateless navigation destination with one shared INSTANCE, returned by
 * IncentiveNavigationArgs.getDestination.
 */
package com.renmero.mobile.android.lib.marketing.preferences.incentive.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class IncentiveDestination implements Navigator.Destination {
    public static final IncentiveDestination INSTANCE = new IncentiveDestination();
}
