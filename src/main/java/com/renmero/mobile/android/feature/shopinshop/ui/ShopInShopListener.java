/*
 * Extends ShopInShopCallbacks with one extra no-argument method, onChanged.
 */
package com.renmero.mobile.android.feature.shopinshop.ui;

import com.renmero.mobile.android.lib.shopinshop.util.ShopInShopCallbacks;

public interface ShopInShopListener extends ShopInShopCallbacks {
    void onChanged();
}
