package com.renmero.mobile.android.core.util.image.di;

import com.renmero.mobile.android.core.util.image.network.AuthHeaderInterceptor;

import dagger.internal.f;

import okhttp3.OkHttpClient;

public abstract class OkHttpClientProvider implements f {
    public static OkHttpClient provideOkHttpClient(OkHttpClient.a builder, AuthHeaderInterceptor authHeaderInterceptor) {
        // Builds the client from the injected builder and AuthHeaderInterceptor through
        // ImageModule.INSTANCE.
        return (OkHttpClient) dagger.internal.e.c(ImageModule.INSTANCE.buildOkHttpClient(builder, authHeaderInterceptor));
    }
}
