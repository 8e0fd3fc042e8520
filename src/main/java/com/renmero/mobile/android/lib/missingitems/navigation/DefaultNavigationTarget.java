/*
 * Defines a stateless Navigator.Destination with one shared INSTANCE, which
 * AddAllToBasketDestination returns.
 */
package com.renmero.mobile.android.lib.missingitems.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class DefaultNavigationTarget implements Navigator.Destination {

	public static final DefaultNavigationTarget INSTANCE = new DefaultNavigationTarget();
}
