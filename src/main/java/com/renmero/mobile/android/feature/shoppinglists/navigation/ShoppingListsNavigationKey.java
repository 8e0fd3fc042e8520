/*
 * Stateless Navigator.Destination held as one shared INSTANCE, carrying no data.
 */
package com.renmero.mobile.android.feature.shoppinglists.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class ShoppingListsNavigationKey implements Navigator.Destination {
    public static final ShoppingListsNavigationKey INSTANCE = new ShoppingListsNavigationKey();
}
