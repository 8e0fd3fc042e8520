package com.renmero.mobile.android.network;

import java.util.Set;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.network.NetworkInterceptor;

import okhttp3.OkHttpClient;

public abstract class OkHttpClientBuilderProvider implements dagger.internal.f {

    /**
     * Same setup as OkHttpClientBuilderFactory, but through NetworkModule. The Accept header value
     * is identical.
     */
    public static OkHttpClient.a provideOkHttpClientBuilder(Set<okhttp3.e0> interceptors,
            Set<NetworkInterceptor> networkInterceptors, com.chuckerteam.chucker.api.a chuckerInterceptor,
            AppBuildInfo appBuildInfo, IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        return (OkHttpClient.a) dagger.internal.e.c(
                NetworkModule.INSTANCE.provideOkHttpClientBuilder(interceptors, networkInterceptors,
                        chuckerInterceptor, appBuildInfo, isFeatureEnabledUseCase));
    }
}
