/*
 * Static Dagger factory that hands its five arguments to
 * NetworkClientModule.provideOkHttpClientBuilder and returns the builder unbuilt. The injected
 * interceptors, non-release logging, Chucker, the timeouts, the optional HTTP/1.1 restriction and
 * the Accept header are already added to it. A null result makes checkNotNullFromProvides throw.
 */
package com.renmero.mobile.android.network;

import java.util.Set;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.network.NetworkInterceptor;

import okhttp3.OkHttpClient;

public abstract class OkHttpClientBuilderFactory implements dagger.internal.Provider {

    public static OkHttpClient.Builder provideOkHttpClientBuilder(Set<okhttp3.Interceptor> interceptors,
            Set<NetworkInterceptor> networkInterceptors, com.chuckerteam.chucker.api.ChuckerInterceptor chuckerInterceptor,
            AppBuildInfo appBuildInfo, IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                NetworkClientModule.INSTANCE.provideOkHttpClientBuilder(interceptors, networkInterceptors,
                        chuckerInterceptor, appBuildInfo, isFeatureEnabledUseCase));
    }
}
