package com.renmero.mobile.android.network;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.webservices.rest.interceptor.AuthHeaderInterceptor;
import com.renmero.mobile.android.feature.network.NetworkInterceptor;
import com.renmero.mobile.android.feature.network.NetworkLoggingInterceptor;
import com.renmero.mobile.android.feature.startup.network.AccessTokenAuthenticator;

import okhttp3.OkHttpClient;
import okhttp3.j0;

public final class NetworkClientModule {

    public static final NetworkClientModule INSTANCE = new NetworkClientModule();

    public static String acceptHeaderValue() {
        return "application/json,*/*";
    }

    public final okhttp3.b asAuthenticator(AccessTokenAuthenticator authenticator) {
        return authenticator;
    }

    public final OkHttpClient.a provideOkHttpClientBuilder(
            Set<okhttp3.e0> interceptors,
            Set<NetworkInterceptor> networkInterceptors,
            com.chuckerteam.chucker.api.a chuckerInterceptor,
            AppBuildInfo appBuildInfo,
            IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        OkHttpClient.a builder = new OkHttpClient.a();

        // Application interceptors are added in the set's iteration order, all before the debug
        // logger.
        for (okhttp3.e0 interceptor : interceptors) {
            builder.a(interceptor);
        }

        // Body-level logging is added only to non-release builds.
        if (!appBuildInfo.isReleaseBuild()) {
            NetworkLoggingInterceptor loggingInterceptor = new NetworkLoggingInterceptor(null, 1, null);
            loggingInterceptor.setLevel(NetworkLoggingInterceptor.Level.BODY);
            builder.a(loggingInterceptor);
        }

        for (NetworkInterceptor networkInterceptor : networkInterceptors) {
            builder.b(networkInterceptor);
        }

        OkHttpClient.a chuckerBuilder = builder.b(chuckerInterceptor);
        // One timeout of 15 s (15000 ms) and two of 30 s (30000 ms).
        chuckerBuilder.f(15000L, TimeUnit.MILLISECONDS)
                .Q(30000L, TimeUnit.MILLISECONDS)
                .T(30000L, TimeUnit.MILLISECONDS);

        // The flag is read once, while the builder is made. Changing it later does not affect a
        // builder or client already created.
        if (isFeatureEnabledUseCase.isEnabled(FeatureFlag.FORCE_HTTP_1_1)) {
            builder.P(kotlin.collections.v.e(j0.HTTP_1_1));
        }

        // Added after the logger, so any change it makes to the request happens after logging has
        // run.
        builder.a(new AuthHeaderInterceptor("Accept", NetworkClientModule::acceptHeaderValue));
        return builder;
    }

    /**
     * Sets the authenticator on the passed builder itself, so that builder stays changed.
     */
    public final OkHttpClient provideOkHttpClient(OkHttpClient.a builder, okhttp3.b authenticator) {
        builder.c(authenticator);
        return builder.d();
    }
}
