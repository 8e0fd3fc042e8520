package com.renmero.mobile.android.network;

import okhttp3.OkHttpClient;

public abstract class AuthenticatedOkHttpClientFactory implements dagger.internal.f {

    /**
     * Attaches the authenticator to the given builder, then builds the client.
     */
    public static OkHttpClient provideAuthenticatedOkHttpClient(OkHttpClient.a builder, okhttp3.b authenticator) {
        return (OkHttpClient) dagger.internal.e.c(NetworkClientModule.INSTANCE.provideOkHttpClient(builder, authenticator));
    }
}
