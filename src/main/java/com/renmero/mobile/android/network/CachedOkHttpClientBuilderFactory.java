/*
 * Static Dagger factory that forwards its seven arguments unchanged to
 * NetworkModule.provideCachedOkHttpClientBuilder, which creates a builder with the HTTP cache,
 * both interceptor sets, non-release logging, Chucker and timeouts. The builder comes back
 * unbuilt, so callers can still add settings such as an authenticator; a null result makes
 * checkNotNullFromProvides throw.
 */
package com.renmero.mobile.android.network;

import java.util.Set;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.network.NetworkInterceptor;

import okhttp3.OkHttpClient;

public abstract class CachedOkHttpClientBuilderFactory implements dagger.internal.Provider {

    public static OkHttpClient.Builder provideCachedOkHttpClientBuilder(okhttp3.Cache cache, Set<okhttp3.Interceptor> interceptors,
            Set<NetworkInterceptor> networkInterceptors, Set<okhttp3.Interceptor> secondaryInterceptors,
            com.chuckerteam.chucker.api.ChuckerInterceptor chuckerInterceptor, AppBuildInfo appBuildInfo,
            IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                NetworkModule.INSTANCE.provideCachedOkHttpClientBuilder(cache, interceptors, networkInterceptors,
                        secondaryInterceptors, chuckerInterceptor, appBuildInfo, isFeatureEnabledUseCase));
    }
}
