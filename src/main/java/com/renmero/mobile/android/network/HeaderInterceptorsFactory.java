package com.renmero.mobile.android.network;

import java.util.Set;

public abstract class HeaderInterceptorsFactory implements dagger.internal.f {

    /**
     * Gives the same result as HeaderInterceptorFactory: both wrap the set in a HeaderInterceptor.
     */
    public static okhttp3.e0 provideHeaderInterceptors(Set<okhttp3.e0> interceptors) {
        return (okhttp3.e0) dagger.internal.e.c(NetworkModule.INSTANCE.provideHeaderInterceptors(interceptors));
    }
}
