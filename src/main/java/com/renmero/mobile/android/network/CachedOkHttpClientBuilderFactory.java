package com.renmero.mobile.android.network;

import java.util.Set;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.network.NetworkInterceptor;

import okhttp3.OkHttpClient;

public abstract class CachedOkHttpClientBuilderFactory implements dagger.internal.f {

    /**
     * Cached variant: attaches the cache and adds secondaryInterceptors after interceptors. The
     * rest matches the plain builder.
     */
    public static OkHttpClient.a provideCachedOkHttpClientBuilder(okhttp3.c cache, Set<okhttp3.e0> interceptors,
            Set<NetworkInterceptor> networkInterceptors, Set<okhttp3.e0> secondaryInterceptors,
            com.chuckerteam.chucker.api.a chuckerInterceptor, AppBuildInfo appBuildInfo,
            IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        return (OkHttpClient.a) dagger.internal.e.c(
                NetworkModule.INSTANCE.provideCachedOkHttpClientBuilder(cache, interceptors, networkInterceptors,
                        secondaryInterceptors, chuckerInterceptor, appBuildInfo, isFeatureEnabledUseCase));
    }
}
