/*
 * Hilt module in the singleton component that builds the cart loyalty Retrofit service from the
 * shared Retrofit instance. The static INSTANCE lets LoyaltyCheckoutModule call the provider
 * without constructing the module.
 */
package com.renmero.mobile.android.feature.loyalty.di;

import com.renmero.mobile.android.feature.checkout.model.loyalty.CartLoyaltyApi;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import retrofit2.Retrofit;

@Module
@InstallIn(SingletonComponent.class)
public final class LoyaltyApiProvider {
    public static final LoyaltyApiProvider INSTANCE = new LoyaltyApiProvider();

    @Provides
    public final CartLoyaltyApi provideLoyaltyApi(Retrofit retrofit) {
        Object api = retrofit.create(CartLoyaltyApi.class);
        return (CartLoyaltyApi) api;
    }
}
