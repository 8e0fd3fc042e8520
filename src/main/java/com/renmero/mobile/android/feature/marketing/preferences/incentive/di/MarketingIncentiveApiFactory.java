/*
 * Exposes the API provision statically: provideApi delegates to
 * MarketingIncentiveApiModule.INSTANCE with the given Retrofit and passes the result through
 * checkNotNullFromProvides, which rejects null.
 */
package com.renmero.mobile.android.feature.marketing.preferences.incentive.di;

import com.renmero.mobile.android.feature.marketing.preferences.incentive.data.IncentivePreferenceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class MarketingIncentiveApiFactory implements Factory<IncentivePreferenceApi> {
    public static IncentivePreferenceApi provideApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(MarketingIncentiveApiModule.INSTANCE.provideApi(retrofit));
    }
}
