/*
 * Static Dagger factory that exposes TokenAuthenticator as okhttp3.Authenticator through
 * NetworkModule; the value is checked for null before it is returned.
 */
package com.renmero.mobile.android.network;

import com.renmero.mobile.android.feature.network.TokenAuthenticator;

public abstract class AuthenticatorFromFeatureFactory implements dagger.internal.Provider {

    /**
     * Returns TokenAuthenticator as the okhttp3.Authenticator type it already implements.
     */
    public static okhttp3.Authenticator provideAuthenticatorFromFeature(TokenAuthenticator authenticator) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthenticatorFromFeature(authenticator));
    }
}
