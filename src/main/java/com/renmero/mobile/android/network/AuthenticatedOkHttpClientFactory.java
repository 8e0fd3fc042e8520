/*
 * Static Dagger factory that attaches the given authenticator through NetworkClientModule and
 * builds the client; checkNotNullFromProvides throws if that returns null.
 */
package com.renmero.mobile.android.network;

import okhttp3.OkHttpClient;

public abstract class AuthenticatedOkHttpClientFactory implements dagger.internal.Provider {

    public static OkHttpClient provideAuthenticatedOkHttpClient(OkHttpClient.Builder builder, okhttp3.Authenticator authenticator) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkClientModule.INSTANCE.provideOkHttpClient(builder, authenticator));
    }
}
