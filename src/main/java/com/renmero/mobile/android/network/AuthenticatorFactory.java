package com.renmero.mobile.android.network;

import com.renmero.mobile.android.feature.startup.network.AccessTokenAuthenticator;

public abstract class AuthenticatorFactory implements dagger.internal.Provider {

    /**
     * Returns the access-token authenticator as the okhttp3.Authenticator type it already implements.
     */
    public static okhttp3.Authenticator provideAuthenticator(AccessTokenAuthenticator authenticator) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkClientModule.INSTANCE.asAuthenticator(authenticator));
    }
}
