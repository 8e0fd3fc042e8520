/*
 * Stateless singleton Navigator.Destination; QuickAddNavigationKey always reports this INSTANCE as
 * its destination.
 */
package com.renmero.mobile.android.lib.quickadd.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class QuickAddDestination implements Navigator.Destination {
    public static final QuickAddDestination INSTANCE = new QuickAddDestination();
}
