/*
 * Static Dagger factory that delegates to NetworkModule to wrap the header provider in an
 * interceptor for the Authorization header, and rejects a null result.
 */
package com.renmero.mobile.android.network;

import com.renmero.mobile.android.feature.network.AuthHeaderProvider;

public abstract class AuthorizationInterceptorFactory implements dagger.internal.Provider {

    public static okhttp3.Interceptor provideAuthorizationInterceptor(AuthHeaderProvider authorizationHeaderProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                NetworkModule.INSTANCE.provideAuthorizationInterceptor(authorizationHeaderProvider));
    }
}
