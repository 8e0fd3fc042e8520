/*
 * Exposes a Dagger provider for InstantShopApi. The API is built from the given Retrofit through
 * InstantShopModule.Companion, and checkNotNullFromProvides throws if that returns null.
 */
package com.renmero.mobile.android.feature.instantshop.di;

import com.renmero.mobile.android.feature.instantshop.data.datasource.network.InstantShopApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class InstantShopApiModule implements Factory {
    public static InstantShopApi provideInstantShopApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(InstantShopModule.Companion.provideRetrofitApi(retrofit));
    }
}
