/*
 * Empty Navigator.Destination with one shared INSTANCE; it carries no data and is identified only
 * by its type.
 */
package com.renmero.mobile.android.lib.address.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class AddressSearchDestination implements Navigator.Destination {
    public static final AddressSearchDestination INSTANCE = new AddressSearchDestination();
}
