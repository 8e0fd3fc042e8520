/*
 * Stateless Navigator.Destination marker that every FragmentHostNavigator returns from
 * getDestination.
 */
package com.renmero.mobile.android.lib.developer.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class FragmentHostDestination implements Navigator.Destination {
    public static final FragmentHostDestination INSTANCE = new FragmentHostDestination();
}
