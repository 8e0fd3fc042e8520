/*
 * Supplies the graph with the HTTP client that ImageModule builds from the injected builder plus
 * the AuthHeaderInterceptor, and fails on a null result.
 */
package com.renmero.mobile.android.core.util.image.di;

import com.renmero.mobile.android.core.util.image.network.AuthHeaderInterceptor;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public abstract class OkHttpClientProvider implements Provider {
    public static OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder, AuthHeaderInterceptor authHeaderInterceptor) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ImageModule.INSTANCE.buildOkHttpClient(builder, authHeaderInterceptor));
    }
}
