package com.renmero.mobile.android.lib.shopinshop.domain;

import kotlin.coroutines.f;

public interface ShopInShopRepository {
    /**
     * The shopInShopId is the only lookup key; the continuation carries the result.
     */
    Object getShopInShop(String shopInShopId, f continuation);
}
