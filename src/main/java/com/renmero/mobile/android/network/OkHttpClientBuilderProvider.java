/*
 * Static Dagger factory with the same parameters as OkHttpClientBuilderFactory, but routed to
 * NetworkModule.provideOkHttpClientBuilder, which adds the same interceptors, timeouts, HTTP/1.1
 * option and Accept header. The builder is returned unbuilt, and a null from the module makes
 * checkNotNullFromProvides throw.
 */
package com.renmero.mobile.android.network;

import java.util.Set;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.network.NetworkInterceptor;

import okhttp3.OkHttpClient;

public abstract class OkHttpClientBuilderProvider implements dagger.internal.Provider {

    public static OkHttpClient.Builder provideOkHttpClientBuilder(Set<okhttp3.Interceptor> interceptors,
            Set<NetworkInterceptor> networkInterceptors, com.chuckerteam.chucker.api.ChuckerInterceptor chuckerInterceptor,
            AppBuildInfo appBuildInfo, IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                NetworkModule.INSTANCE.provideOkHttpClientBuilder(interceptors, networkInterceptors,
                        chuckerInterceptor, appBuildInfo, isFeatureEnabledUseCase));
    }
}
