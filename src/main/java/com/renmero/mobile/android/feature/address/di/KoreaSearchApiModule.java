package com.renmero.mobile.android.feature.address.di;

import com.renmero.mobile.android.feature.address.korea.data.datasource.network.KoreaAddressApi;

import retrofit2.a0;

public abstract class KoreaSearchApiModule implements dagger.internal.f {
    /**
     * Uses the same ApiServiceProvider path as the other API modules to create the Korea search
     * service.
     */
    public static KoreaAddressApi provideKoreaSearchApi(a0 retrofit) {
        return (KoreaAddressApi) dagger.internal.e.c(ApiServiceProvider.INSTANCE.createKoreaSearchApi(retrofit));
    }
}
