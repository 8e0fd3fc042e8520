/*
 * A Dagger module installed in the singleton component that builds the promotion selector API from
 * the shared Retrofit instance.
 */
package com.renmero.mobile.android.feature.promoselector.di;

import com.renmero.mobile.android.feature.promoselector.data.PromoSelectorApi;

import retrofit2.Retrofit;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class PromoSelectorApiModule {
    public static final PromoSelectorApiModule INSTANCE = new PromoSelectorApiModule();

    @dagger.Provides
    public final PromoSelectorApi provideApi(Retrofit retrofit) {
        // Retrofit generates an implementation of the interface from its annotated methods.
        Object api = retrofit.create(PromoSelectorApi.class);
        return (PromoSelectorApi) api;
    }
}
