/*
 * Supplies the RegularsApi by calling RegularsNetworkModule.PROVIDER.createRegularsApi. If that
 * call returns null, Preconditions.checkNotNullFromProvides throws instead of passing null on.
 */
package com.renmero.mobile.android.feature.regulars.common.di;

import com.renmero.mobile.android.feature.regulars.common.data.RegularsApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public abstract class RegularsApiModule implements Provider {
    public static RegularsApi provideRegularsApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(RegularsNetworkModule.PROVIDER.createRegularsApi(retrofit));
    }
}
