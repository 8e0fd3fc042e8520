/*
 * createViewModel returns the fragment's arguments, read from a SavedStateHandle through
 * ShopInShopFragmentArgs.Companion. The factory itself holds no state.
 */
package com.renmero.mobile.android.feature.shopinshop.ui;

import androidx.lifecycle.SavedStateHandle;

public final class ShopInShopViewModelFactory {
    @javax.inject.Inject
    public ShopInShopViewModelFactory() {
    }

    public final ShopInShopFragmentArgs createViewModel(SavedStateHandle savedStateHandle) {
        return ShopInShopFragmentArgs.Companion.fromSavedStateHandle(savedStateHandle);
    }
}
