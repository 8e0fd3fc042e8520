/*
 * Static member-injection helpers, one for each dependency of FavoritesContainerFragment. Each
 * writes the given object straight into the matching fragment field and overwrites any earlier
 * value. They run during injection, so the fields are only set after the fragment has been
 * attached and injected.
 */
package com.renmero.mobile.android.feature.favorites.container;

import com.renmero.mobile.android.lib.instantshop.ui.InstantShopScreen;
import com.renmero.mobile.android.lib.regulars.RegularsPlaceholder;
import com.renmero.mobile.android.lib.shoppinglists.ui.ShoppingListsContent;

public abstract class FavoritesContainerFragmentMembers {
    public static void injectRegulars(FavoritesContainerFragment instance, RegularsPlaceholder regularsPlaceholder) {
        instance.regularsScreenProvider = regularsPlaceholder;
    }

    public static void injectShoppingLists(FavoritesContainerFragment instance, ShoppingListsContent shoppingListsContent) {
        instance.shoppingListsScreenProvider = shoppingListsContent;
    }

    public static void injectInstantShopNavigator(FavoritesContainerFragment instance, InstantShopScreen instantShopScreen) {
        instance.instantShopScreenProvider = instantShopScreen;
    }
}
