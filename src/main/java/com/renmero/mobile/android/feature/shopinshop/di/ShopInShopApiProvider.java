/*
 * Builds the ShopInShopApi implementation from a given Retrofit instance via retrofit.create. The
 * shared INSTANCE holds no state, so ShopInShopApiModule can call it for every request.
 */
package com.renmero.mobile.android.feature.shopinshop.di;

import com.renmero.mobile.android.feature.shopinshop.data.datasource.network.ShopInShopApi;

import retrofit2.Retrofit;

public final class ShopInShopApiProvider {

    public static final ShopInShopApiProvider INSTANCE = new ShopInShopApiProvider();

    public final ShopInShopApi provideApi(Retrofit retrofit) {
        Object api = retrofit.create(ShopInShopApi.class);
        return (ShopInShopApi) api;
    }
}
