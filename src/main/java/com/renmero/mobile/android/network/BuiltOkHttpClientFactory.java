/*
 * Static Dagger factory that sets the authenticator on the supplied builder through NetworkModule
 * and returns the built client, failing on null.
 */
package com.renmero.mobile.android.network;

import okhttp3.OkHttpClient;

public abstract class BuiltOkHttpClientFactory implements dagger.internal.Provider {

    public static OkHttpClient provideBuiltOkHttpClient(OkHttpClient.Builder builder, okhttp3.Authenticator authenticator) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBuiltOkHttpClient(builder, authenticator));
    }
}
