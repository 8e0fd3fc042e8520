package com.renmero.mobile.android.network;

import com.renmero.mobile.android.feature.network.AuthorizationHeaderProvider;

public abstract class AuthorizationInterceptorFactory implements dagger.internal.f {

    /**
     * The Authorization header value comes from the provider, through an AuthHeaderInterceptor.
     */
    public static okhttp3.e0 provideAuthorizationInterceptor(AuthorizationHeaderProvider authorizationHeaderProvider) {
        return (okhttp3.e0) dagger.internal.e.c(
                NetworkModule.INSTANCE.provideAuthorizationInterceptor(authorizationHeaderProvider));
    }
}
