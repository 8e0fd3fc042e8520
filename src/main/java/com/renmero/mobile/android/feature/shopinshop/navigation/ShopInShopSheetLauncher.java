/*
 * Abstraction for showing the navigation bar menu sheet. ShopInShopFragmentRouter depends only on
 * this interface, and ShopInShopSheetLauncherImpl implements it.
 */
package com.renmero.mobile.android.feature.shopinshop.navigation;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBar;

import java.util.UUID;

public interface ShopInShopSheetLauncher {

    void show(FragmentManager fragmentManager,
              NavigationBar navigationBar,
              CategoryType categoryType,
              UUID sourceEventId);
}
