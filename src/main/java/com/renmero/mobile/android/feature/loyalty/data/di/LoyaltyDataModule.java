/*
 * Dagger factory method for the loyalty API. It delegates creation to LoyaltyNetworkModule and
 * fails fast through checkNotNullFromProvides if that provider returns null.
 */
package com.renmero.mobile.android.feature.loyalty.data.di;

import com.renmero.mobile.android.feature.loyalty.data.datasource.network.LoyaltyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class LoyaltyDataModule implements Factory {
    public static LoyaltyApi provideLoyaltyDataSource(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(LoyaltyNetworkModule.Companion.provideLoyaltyApi(retrofit));
    }
}
