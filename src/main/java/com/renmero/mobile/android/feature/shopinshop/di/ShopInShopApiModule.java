/*
 * Supplies ShopInShopApi for injection by delegating to ShopInShopApiProvider.INSTANCE. A null
 * result is rejected through Dagger's checkNotNullFromProvides.
 */
package com.renmero.mobile.android.feature.shopinshop.di;

import com.renmero.mobile.android.feature.shopinshop.data.datasource.network.ShopInShopApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public abstract class ShopInShopApiModule implements Provider {

    public static ShopInShopApi provideApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(ShopInShopApiProvider.INSTANCE.provideApi(retrofit));
    }
}
