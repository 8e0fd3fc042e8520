package com.renmero.mobile.android.feature.giftcards.di;

import com.renmero.mobile.android.feature.giftcards.data.GiftCardsApi;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public abstract class GiftCardsServiceProvider implements Provider {
    /**
     * Builds the API through the shared module singleton, then passes it to dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static GiftCardsApi provideService(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(GiftCardsServiceModule.instance.createService(retrofit));
    }
}
