package com.renmero.mobile.android.network;

import com.renmero.mobile.android.feature.network.AuthorizationHeaderProvider;

public abstract class AuthorizationInterceptorFactory implements dagger.internal.Factory {

    /**
     * The Authorization header value comes from the provider, through an AuthHeaderInterceptor.
     */
    public static okhttp3.Interceptor provideAuthorizationInterceptor(AuthorizationHeaderProvider authorizationHeaderProvider) {
        return (okhttp3.Interceptor) dagger.internal.Preconditions.checkNotNullFromProvides(
                NetworkModule.INSTANCE.provideAuthorizationInterceptor(authorizationHeaderProvider));
    }
}
