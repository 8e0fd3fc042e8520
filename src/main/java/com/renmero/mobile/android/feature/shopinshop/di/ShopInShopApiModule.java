package com.renmero.mobile.android.feature.shopinshop.di;

import com.renmero.mobile.android.feature.shopinshop.data.datasource.network.ShopInShopApi;

import dagger.internal.e;
import dagger.internal.f;

import retrofit2.Retrofit;

public abstract class ShopInShopApiModule implements f {

    /**
     * Static provider for dagger. The result passes through e.c before it is returned.
     */
    public static ShopInShopApi provideApi(Retrofit retrofit) {
        return (ShopInShopApi) e.c(ShopInShopApiProvider.INSTANCE.provideApi(retrofit));
    }
}
