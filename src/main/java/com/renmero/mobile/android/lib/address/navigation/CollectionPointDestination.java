/*
 * Empty Navigator.Destination with one shared INSTANCE, which AddressNavigationRequest returns
 * from getDestination.
 */
package com.renmero.mobile.android.lib.address.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class CollectionPointDestination implements Navigator.Destination {
    public static final CollectionPointDestination INSTANCE = new CollectionPointDestination();
}
