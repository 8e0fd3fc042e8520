/*
 * Exposes a factory that builds the InstantShopApi implementation from a given Retrofit instance.
 */
package com.renmero.mobile.android.feature.instantshop.di

import com.renmero.mobile.android.feature.instantshop.data.datasource.network.InstantShopApi
import retrofit2.Retrofit
import retrofit2.create

@Suppress("detekt.UnnecessaryAbstractClass")
public abstract class InstantShopModule {
    public companion object {
        /**
         * Retrofit builds a proxy from the interface's annotations; each call creates a new proxy.
         */
        public fun provideRetrofitApi(retrofit: Retrofit): InstantShopApi {
            return retrofit.create<InstantShopApi>()
        }
    }
}
