package com.renmero.mobile.android.feature.giftcards.di;

import com.renmero.mobile.android.feature.giftcards.data.GiftCardsApi;

import dagger.internal.f;

import retrofit2.Retrofit;

public abstract class GiftCardsServiceProvider implements f {
    /**
     * Builds the API through the shared module singleton, then passes it to dagger.internal.e.c.
     */
    public static GiftCardsApi provideService(Retrofit retrofit) {
        return (GiftCardsApi) dagger.internal.e.c(GiftCardsServiceModule.instance.createService(retrofit));
    }
}
