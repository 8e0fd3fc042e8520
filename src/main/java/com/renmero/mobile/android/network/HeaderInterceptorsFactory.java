/*
 * Static Dagger factory that uses NetworkModule.provideHeaderInterceptors, which builds a
 * HeaderInterceptor from the whole HeaderProvider set, with a null check.
 */
package com.renmero.mobile.android.network;

import java.util.Set;

public abstract class HeaderInterceptorsFactory implements dagger.internal.Provider {

    public static okhttp3.Interceptor provideHeaderInterceptors(Set<com.renmero.mobile.android.core.webservices.headers.HeaderProvider> interceptors) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHeaderInterceptors(interceptors));
    }
}
