/*
 * Empty Navigator.Destination with one shared INSTANCE; it holds no data, so only its type
 * matters.
 */
package com.renmero.mobile.android.lib.address.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class DeliveryOptionsDestination implements Navigator.Destination {
    public static final DeliveryOptionsDestination INSTANCE = new DeliveryOptionsDestination();
}
