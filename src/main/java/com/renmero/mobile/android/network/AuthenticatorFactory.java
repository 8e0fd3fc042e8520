package com.renmero.mobile.android.network;

import com.renmero.mobile.android.feature.startup.network.AccessTokenAuthenticator;

public abstract class AuthenticatorFactory implements dagger.internal.f {

    /**
     * Returns the access-token authenticator as the okhttp3.b type it already implements.
     */
    public static okhttp3.b provideAuthenticator(AccessTokenAuthenticator authenticator) {
        return (okhttp3.b) dagger.internal.e.c(NetworkClientModule.INSTANCE.asAuthenticator(authenticator));
    }
}
