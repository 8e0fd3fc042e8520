/*
 * Static factory that obtains CartLoyaltyApi through LoyaltyApiProvider.INSTANCE and rejects a
 * null result via checkNotNullFromProvides, so injection fails at once instead of handing out
 * null.
 */
package com.renmero.mobile.android.feature.loyalty.di;

import com.renmero.mobile.android.feature.checkout.model.loyalty.CartLoyaltyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class LoyaltyCheckoutModule implements Factory {
    public static CartLoyaltyApi provideLoyaltyModel(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(LoyaltyApiProvider.INSTANCE.provideLoyaltyApi(retrofit));
    }
}
