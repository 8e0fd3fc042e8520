/*
 * Static Dagger factory that builds the injected builder through NetworkModule without an
 * authenticator, with a null check.
 */
package com.renmero.mobile.android.network;

import okhttp3.OkHttpClient;

public abstract class OkHttpClientFactory implements dagger.internal.Provider {

    public static OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(builder));
    }
}
