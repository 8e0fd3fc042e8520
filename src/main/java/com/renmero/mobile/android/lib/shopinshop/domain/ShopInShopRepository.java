/*
 * Declares a lookup of a shop-in-shop page by id through a coroutine Continuation.
 */
package com.renmero.mobile.android.lib.shopinshop.domain;

import kotlin.coroutines.Continuation;

public interface ShopInShopRepository {
    Object getShopInShop(String shopInShopId, Continuation continuation);
}
