/*
 * Builds OkHttp clients for authenticated calls in two steps. provideOkHttpClientBuilder assembles
 * a builder with the injected interceptors, debug logging, Chucker, timeouts, an optional HTTP/1.1
 * restriction and a fixed Accept header. provideOkHttpClient then attaches an authenticator and
 * builds the client. A single shared INSTANCE serves the static factory classes, and
 * asAuthenticator only upcasts AccessTokenAuthenticator.
 */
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
import okhttp3.Protocol;

public final class NetworkClientModule {

    public static final NetworkClientModule INSTANCE = new NetworkClientModule();

    public static String acceptHeaderValue() {
        return "application/json,*/*";
    }

    public final okhttp3.Authenticator asAuthenticator(AccessTokenAuthenticator authenticator) {
        return authenticator;
    }

    public final OkHttpClient.Builder provideOkHttpClientBuilder(
            Set<okhttp3.Interceptor> interceptors,
            Set<NetworkInterceptor> networkInterceptors,
            com.chuckerteam.chucker.api.ChuckerInterceptor chuckerInterceptor,
            AppBuildInfo appBuildInfo,
            IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Application interceptors run in the order they are added, so these injected ones handle
        // each request before the body logging, which is added only outside release builds, and
        // before the Accept interceptor.
        for (okhttp3.Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }

        if (!appBuildInfo.isReleaseBuild()) {
            NetworkLoggingInterceptor loggingInterceptor = new NetworkLoggingInterceptor();
            loggingInterceptor.setLevel(NetworkLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }

        for (NetworkInterceptor networkInterceptor : networkInterceptors) {
            builder.addNetworkInterceptor(networkInterceptor);
        }

        // addNetworkInterceptor returns this same builder, so the timeouts below land on builder
        // itself: 15 s to connect and 30 s each to read and write.
        OkHttpClient.Builder chuckerBuilder = builder.addNetworkInterceptor(chuckerInterceptor);
        chuckerBuilder.connectTimeout(15000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .writeTimeout(30000L, TimeUnit.MILLISECONDS);

        // With the flag on, the protocol list holds only HTTP/1.1, so HTTP/2 is not negotiated.
        if (isFeatureEnabledUseCase.isEnabled(FeatureFlag.FORCE_HTTP_1_1)) {
            builder.protocols(kotlin.collections.CollectionsKt.listOf(Protocol.HTTP_1_1));
        }

        builder.addInterceptor(new AuthHeaderInterceptor("Accept", NetworkClientModule::acceptHeaderValue));
        return builder;
    }

    public final OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder, okhttp3.Authenticator authenticator) {
        // This changes the builder passed in, so the authenticator also stays on that builder for
        // any later build.
        builder.authenticator(authenticator);
        return builder.build();
    }
}
