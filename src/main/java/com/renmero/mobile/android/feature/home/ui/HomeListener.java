/*
 * Adds a model-update callback for componentized area items to the shop-in-shop callbacks, so one
 * listener handles both.
 */
package com.renmero.mobile.android.feature.home.ui;

import com.renmero.mobile.android.feature.home.ui.model.ComponentizedAreaItem;
import com.renmero.mobile.android.lib.shopinshop.util.ShopInShopCallbacks;

public interface HomeListener extends ShopInShopCallbacks {
    void onModelUpdated(ComponentizedAreaItem componentizedAreaItem);
}
