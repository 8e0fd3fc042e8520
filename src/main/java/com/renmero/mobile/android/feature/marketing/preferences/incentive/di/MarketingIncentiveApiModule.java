/*
 * Dagger module installed in the Hilt singleton component that supplies IncentivePreferenceApi by
 * having Retrofit create an implementation of that interface. INSTANCE is the object
 * MarketingIncentiveApiFactory calls, and the getClass() calls throw NullPointerException for a
 * null Retrofit or service.
 */
package com.renmero.mobile.android.feature.marketing.preferences.incentive.di;

import com.renmero.mobile.android.feature.marketing.preferences.incentive.data.IncentivePreferenceApi;

import retrofit2.Retrofit;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class MarketingIncentiveApiModule {

    public static final MarketingIncentiveApiModule INSTANCE = new MarketingIncentiveApiModule();

    @dagger.Provides
    public final IncentivePreferenceApi provideApi(Retrofit retrofit) {
        retrofit.getClass();
        Object service = retrofit.create(IncentivePreferenceApi.class);
        service.getClass();
        return (IncentivePreferenceApi) service;
    }
}
