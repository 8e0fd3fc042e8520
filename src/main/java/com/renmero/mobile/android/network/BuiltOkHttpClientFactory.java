package com.renmero.mobile.android.network;

import okhttp3.OkHttpClient;

public abstract class BuiltOkHttpClientFactory implements dagger.internal.f {

    /**
     * Attaches the authenticator to the injected builder, which changes that builder, then builds.
     */
    public static OkHttpClient provideBuiltOkHttpClient(OkHttpClient.a builder, okhttp3.b authenticator) {
        return (OkHttpClient) dagger.internal.e.c(NetworkModule.INSTANCE.provideBuiltOkHttpClient(builder, authenticator));
    }
}
