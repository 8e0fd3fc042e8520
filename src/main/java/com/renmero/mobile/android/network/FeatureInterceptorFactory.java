/*
 * Static Dagger factory that returns the ServerTimeInterceptor's asInterceptor() view through
 * NetworkModule and rejects null.
 */
package com.renmero.mobile.android.network;

import com.renmero.mobile.android.feature.network.ServerTimeInterceptor;

public abstract class FeatureInterceptorFactory implements dagger.internal.Provider {

    public static okhttp3.Interceptor provideFeatureInterceptor(ServerTimeInterceptor serverTimeInterceptor) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFeatureInterceptor(serverTimeInterceptor));
    }
}
