package com.renmero.mobile.android.network;

import okhttp3.OkHttpClient;

public abstract class OkHttpClientFactory implements dagger.internal.f {

    /**
     * Builds the client as is, without attaching an authenticator.
     */
    public static OkHttpClient provideOkHttpClient(OkHttpClient.a builder) {
        return (OkHttpClient) dagger.internal.e.c(NetworkModule.INSTANCE.provideOkHttpClient(builder));
    }
}
