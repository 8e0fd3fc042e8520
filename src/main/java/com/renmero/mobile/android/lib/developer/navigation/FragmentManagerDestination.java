/*
 * Stateless Navigator.Destination marker that FragmentManagerNavigator returns from
 * getDestination.
 */
package com.renmero.mobile.android.lib.developer.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class FragmentManagerDestination implements Navigator.Destination {
    public static final FragmentManagerDestination INSTANCE = new FragmentManagerDestination();
}
