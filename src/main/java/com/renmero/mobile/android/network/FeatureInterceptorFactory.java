package com.renmero.mobile.android.network;

import com.renmero.mobile.android.feature.network.ServerTimeInterceptor;

public abstract class FeatureInterceptorFactory implements dagger.internal.f {

    /**
     * Provides the server time interceptor through its asInterceptor view.
     */
    public static okhttp3.e0 provideFeatureInterceptor(ServerTimeInterceptor serverTimeInterceptor) {
        return (okhttp3.e0) dagger.internal.e.c(NetworkModule.INSTANCE.provideFeatureInterceptor(serverTimeInterceptor));
    }
}
