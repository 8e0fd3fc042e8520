/*
 * A Hilt module in the singleton component that supplies GiftCardsApi by letting the injected
 * Retrofit generate an implementation of the interface.
 */
package com.renmero.mobile.android.feature.giftcards.di;

import com.renmero.mobile.android.feature.giftcards.data.GiftCardsApi;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import retrofit2.Retrofit;

@Module
@InstallIn(SingletonComponent.class)
public final class GiftCardsServiceModule {
    /**
     * GiftCardsServiceProvider reuses this instance to call createService without constructing the
     * module.
     */
    public static final GiftCardsServiceModule instance = new GiftCardsServiceModule();

    @Provides
    public final GiftCardsApi createService(Retrofit retrofit) {
        retrofit.getClass();
        Object retrofit2 = retrofit.create(GiftCardsApi.class);
        retrofit2.getClass();
        return (GiftCardsApi) retrofit2;
    }
}
