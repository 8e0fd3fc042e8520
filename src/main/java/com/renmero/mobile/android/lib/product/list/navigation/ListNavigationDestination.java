/*
 * An abstract base class with no members, for Navigator.Destination types in this package.
 */
package com.renmero.mobile.android.lib.product.list.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public abstract class ListNavigationDestination implements Navigator.Destination {
}
