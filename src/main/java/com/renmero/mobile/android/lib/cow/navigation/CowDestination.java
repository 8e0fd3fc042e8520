/*
 * Stateless Navigator.Destination marker, reached through its shared INSTANCE field.
 */
package com.renmero.mobile.android.lib.cow.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class CowDestination implements Navigator.Destination {
    public static final CowDestination INSTANCE = new CowDestination();
}
