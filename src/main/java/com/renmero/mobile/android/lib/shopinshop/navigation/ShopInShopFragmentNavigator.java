/*
 * Declares showing shop-in-shop content through a FragmentManager, given a navigation bar, a
 * category type and a UUID chosen by the caller.
 */
package com.renmero.mobile.android.lib.shopinshop.navigation;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBar;

import java.util.UUID;

public interface ShopInShopFragmentNavigator {
    void showShopInShop(FragmentManager fragmentManager, NavigationBar navigationBar, CategoryType categoryType, UUID uuid);
}
