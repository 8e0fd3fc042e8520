package com.renmero.mobile.android.feature.shopinshop.ui;

/**
 * Hilt_ShopInShopFragment.inject casts the object from generatedComponent() to this, so that object must implement
 * it.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ShopInShopFragmentInjector {
    void injectFragment(ShopInShopFragment shopInShopFragment);
}
