package com.renmero.mobile.android.feature.regulars.common.di;

import com.renmero.mobile.android.feature.regulars.common.data.RegularsApi;

import retrofit2.Retrofit;

public interface RegularsNetworkModule {
    RegularsApiProvider PROVIDER = RegularsApiProvider.INSTANCE;

    final class RegularsApiProvider {
        public static final RegularsApiProvider INSTANCE = new RegularsApiProvider();

        public final RegularsApi createRegularsApi(Retrofit retrofit) {
            // The cast succeeds only if b returns an instance of RegularsApi. Otherwise a
            // ClassCastException is thrown here.
            Object api = retrofit.create(RegularsApi.class);
            return (RegularsApi) api;
        }
    }
}
