package com.renmero.mobile.android.feature.regulars.common.di;

import com.renmero.mobile.android.feature.regulars.common.data.RegularsApi;

import dagger.internal.e;
import dagger.internal.f;

import retrofit2.a0;

public abstract class RegularsApiModule implements f {
    /**
     * Each call goes through the shared PROVIDER, and the value from e.c is cast back to
     * RegularsApi.
     */
    public static RegularsApi provideRegularsApi(a0 retrofit) {
        return (RegularsApi) e.c(RegularsNetworkModule.PROVIDER.createRegularsApi(retrofit));
    }
}
