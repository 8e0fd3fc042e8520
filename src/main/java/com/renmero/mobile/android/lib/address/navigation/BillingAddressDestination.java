/*
 * Empty Navigator.Destination with one shared INSTANCE, which AddressFlowNavigation stores and
 * returns as its destination.
 */
package com.renmero.mobile.android.lib.address.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class BillingAddressDestination implements Navigator.Destination {
    public static final BillingAddressDestination INSTANCE = new BillingAddressDestination();
}
