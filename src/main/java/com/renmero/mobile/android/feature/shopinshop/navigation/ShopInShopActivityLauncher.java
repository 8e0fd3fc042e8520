/*
 * Opens the shop-in-shop screen from a ShopInShopDestination. It copies the session id, source,
 * name and label into ShopInShopFragmentArgs, turns them into a Bundle, and hands that to
 * MainNavigator together with the content view id. ShopInShopNavigator reaches this class through
 * the ShopInShopActivityNavigator interface.
 */
package com.renmero.mobile.android.feature.shopinshop.navigation;

import android.app.Activity;
import android.os.Bundle;

import com.renmero.mobile.android.core.analytics.events.PageViewEvent;
import com.renmero.mobile.android.feature.shopinshop.ShopInShopViewIds;
import com.renmero.mobile.android.feature.shopinshop.ui.ShopInShopFragmentArgs;
import com.renmero.mobile.android.lib.common.navigation.MainNavigator;
import com.renmero.mobile.android.lib.shopinshop.navigation.ShopInShopActivityNavigator;
import com.renmero.mobile.android.lib.shopinshop.navigation.ShopInShopDestination;

import java.util.UUID;
import javax.inject.Inject;

public final class ShopInShopActivityLauncher implements ShopInShopActivityNavigator {

    public final MainNavigator navigator;

    @Inject
    public ShopInShopActivityLauncher(MainNavigator mainNavigator) {
        this.navigator = mainNavigator;
    }

    @Override
    public void openShopInShop(Activity activity, ShopInShopDestination destination) {
        int contentViewId = ShopInShopViewIds.contentViewId;
        UUID sessionId = destination.getSessionId();
        PageViewEvent.Source source = destination.getSource();
        String name = destination.getName();
        String label = destination.getLabel();
        if (label == null) {
            label = "";
        }
        Bundle bundle = new ShopInShopFragmentArgs(label, sessionId, source, name).toBundle();
        // Under Kotlin's $default convention the mask 8 marks the fourth parameter as defaulted,
        // so the false passed here is replaced by that parameter's default.
        MainNavigator.navigateToMain$default(this.navigator, activity, contentViewId, bundle, false, 8, null);
    }
}
