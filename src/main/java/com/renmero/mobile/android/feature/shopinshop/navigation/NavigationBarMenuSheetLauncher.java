/*
 * Shows the navigation bar menu as a bottom sheet fragment. It implements
 * ShopInShopFragmentNavigator, the interface that ShopInShopSheetLauncherImpl forwards to. The
 * navigation bar, category type and source event id go unchanged into the fragment's factory.
 */
package com.renmero.mobile.android.feature.shopinshop.navigation;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBar;
import com.renmero.mobile.android.feature.shopinshop.ui.menu.NavigationBarMenuBottomSheetFragment;
import com.renmero.mobile.android.lib.shopinshop.navigation.ShopInShopFragmentNavigator;

import java.util.UUID;
import javax.inject.Inject;

public final class NavigationBarMenuSheetLauncher implements ShopInShopFragmentNavigator {
    @Inject
    public NavigationBarMenuSheetLauncher() {
    }

    @Override
    public void showShopInShop(FragmentManager fragmentManager,
                               NavigationBar navigationBar,
                               CategoryType categoryType,
                               UUID sourceEventId) {
        NavigationBarMenuBottomSheetFragment navigationBarMenuBottomSheetFragment =
                NavigationBarMenuBottomSheetFragment.Companion.newInstance(navigationBar, categoryType, sourceEventId);
        // The tag names the sheet inside the given FragmentManager, so it can later be found by
        // that tag.
        navigationBarMenuBottomSheetFragment.show(fragmentManager, "NavigationBarMenuBottomSheet");
    }
}
