/*
 * Supplies LoyaltyApi to Dagger by letting the injected Retrofit instance generate the interface
 * implementation; the static provider lives in the companion object of the abstract module.
 */
package com.renmero.mobile.android.feature.loyalty.data.di

import com.renmero.mobile.android.feature.loyalty.data.datasource.network.LoyaltyApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
internal abstract class LoyaltyNetworkModule {

    companion object {

        @Provides
        fun provideLoyaltyApi(retrofit: Retrofit): LoyaltyApi {
            return retrofit.create(LoyaltyApi::class.java)
        }
    }
}
