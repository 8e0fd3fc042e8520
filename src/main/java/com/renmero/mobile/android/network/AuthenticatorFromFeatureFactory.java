package com.renmero.mobile.android.network;

import com.renmero.mobile.android.feature.network.TokenAuthenticator;

public abstract class AuthenticatorFromFeatureFactory implements dagger.internal.f {

    /**
     * Returns TokenAuthenticator as the okhttp3.b type it already implements.
     */
    public static okhttp3.b provideAuthenticatorFromFeature(TokenAuthenticator authenticator) {
        return (okhttp3.b) dagger.internal.e.c(NetworkModule.INSTANCE.provideAuthenticatorFromFeature(authenticator));
    }
}
