package com.renmero.mobile.android.feature.shopinshop.ui;

/**
 * Hilt_ShopInShopFragment.inject casts the object from n2() to this, so that object must implement
 * it.
 */
public interface ShopInShopFragmentInjector {
    void injectFragment(ShopInShopFragment shopInShopFragment);
}
