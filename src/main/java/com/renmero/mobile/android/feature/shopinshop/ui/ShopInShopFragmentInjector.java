package com.renmero.mobile.android.feature.shopinshop.ui;

/**
 * Hilt_ShopInShopFragment.inject casts the object from generatedComponent() to this, so that object must implement
 * it.
 */
public interface ShopInShopFragmentInjector {
    void injectFragment(ShopInShopFragment shopInShopFragment);
}
