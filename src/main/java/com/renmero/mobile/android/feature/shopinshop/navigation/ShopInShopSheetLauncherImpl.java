/*
 * Implements ShopInShopSheetLauncher by forwarding each show call to the injected
 * ShopInShopFragmentNavigator. This way ShopInShopFragmentRouter never depends on the sheet
 * fragment directly.
 */
package com.renmero.mobile.android.feature.shopinshop.navigation;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBar;
import com.renmero.mobile.android.core.util.DeepLinkLauncher;
import com.renmero.mobile.android.lib.shopinshop.navigation.ShopInShopFragmentNavigator;

import java.util.UUID;

public final class ShopInShopSheetLauncherImpl implements ShopInShopSheetLauncher {

    public final DeepLinkLauncher navigationRouter;
    public final ShopInShopFragmentNavigator launcher;

    @javax.inject.Inject
    public ShopInShopSheetLauncherImpl(DeepLinkLauncher deepLinkLauncher, ShopInShopFragmentNavigator shopInShopFragmentNavigator) {
        this.navigationRouter = deepLinkLauncher;
        this.launcher = shopInShopFragmentNavigator;
    }

    @Override
    public void show(FragmentManager fragmentManager,
                     NavigationBar navigationBar,
                     CategoryType categoryType,
                     UUID sourceEventId) {
        // All four arguments pass through as given. When the navigator is
        // NavigationBarMenuSheetLauncher, this shows the menu bottom sheet under the tag
        // NavigationBarMenuBottomSheet.
        this.launcher.showShopInShop(fragmentManager, navigationBar, categoryType, sourceEventId);
    }
}
