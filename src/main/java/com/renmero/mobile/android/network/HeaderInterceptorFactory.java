/*
 * Static Dagger factory that wraps the whole injected HeaderProvider set into one
 * HeaderInterceptor through NetworkModule.provideHeaderInterceptor, with a null check.
 */
package com.renmero.mobile.android.network;

import java.util.Set;

public abstract class HeaderInterceptorFactory implements dagger.internal.Provider {

    public static okhttp3.Interceptor provideHeaderInterceptor(Set<com.renmero.mobile.android.core.webservices.headers.HeaderProvider> interceptors) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHeaderInterceptor(interceptors));
    }
}
