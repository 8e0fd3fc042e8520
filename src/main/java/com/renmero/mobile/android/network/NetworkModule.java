/*
 * Hilt module in the singleton component that supplies the app's OkHttp setup. It provides a
 * Chucker collector, a network status provider and an unqualified OkHttpClient.Builder. It adds
 * application interceptors to a set with @IntoSet (headers, authorization, feature flags, region
 * ids, server time, user id) and adds a RequestIdInterceptor to the network-interceptor set.
 * Builders collect the injected sets and add body logging outside release builds, Chucker, fixed
 * timeouts, an optional HTTP/1.1 restriction and an Accept header; the client methods then build
 * them, with or without an authenticator. Several methods lack @Provides and are called by the
 * static factory classes through INSTANCE.
 */
package com.renmero.mobile.android.network;

import android.content.Context;
import android.net.ConnectivityManager;

import java.io.File;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.io.FilesKt;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.data.FeatureFlagsRepository;
import com.renmero.mobile.android.core.featureflags.data.datasource.network.interceptor.FeatureFlagsInterceptor;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.ContextConfigurer;
import com.renmero.mobile.android.core.webservices.rest.interceptor.AuthHeaderInterceptor;
import com.renmero.mobile.android.core.webservices.rest.interceptor.GzipRequestInterceptor;
import com.renmero.mobile.android.core.webservices.headers.HeaderProvider;
import com.renmero.mobile.android.core.webservices.server.ServerSelector;
import com.renmero.mobile.android.feature.contentexperience.data.datasource.local.LocalUserDataSource;
import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.interceptor.UserIdHeaderInterceptor;
import com.renmero.mobile.android.feature.network.AuthHeaderProvider;
import com.renmero.mobile.android.feature.network.CacheControlInterceptor;
import com.renmero.mobile.android.feature.network.ConsentLogger;
import com.renmero.mobile.android.feature.network.NetworkInterceptor;
import com.renmero.mobile.android.feature.network.NetworkLoggingInterceptor;
import com.renmero.mobile.android.feature.network.RequestIdInterceptor;
import com.renmero.mobile.android.feature.network.ServerTimeInterceptor;
import com.renmero.mobile.android.feature.network.TokenAuthenticator;
import com.renmero.mobile.android.feature.storeselector.data.RegionIdInterceptor;
import com.renmero.mobile.android.lib.storeselector.data.StoreSelectionStorage;
import com.renmero.mobile.android.lib.userconsent.ConsentManager;
import com.renmero.mobile.android.lib.webservices.rest.interceptor.HeaderInterceptor;
import com.renmero.mobile.android.lib.webservices.utils.ServerErrorInterceptor;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class NetworkModule {

    public static final NetworkModule INSTANCE = new NetworkModule();

    /** The interceptor sets the builder takes; what the app adds to them is contributed where it is built. */
    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
    public interface Interceptors {
        @dagger.multibindings.Multibinds
        Set<okhttp3.Interceptor> interceptors();

        /**
         * Same for network interceptors; provideNetworkService adds the RequestIdInterceptor to
         * this set.
         */
        @dagger.multibindings.Multibinds
        Set<NetworkInterceptor> networkInterceptors();
    }

    @dagger.Provides
    public final com.chuckerteam.chucker.api.ChuckerInterceptor provideChuckerCollector(@dagger.hilt.android.qualifiers.ApplicationContext Context context) {
        return new com.chuckerteam.chucker.api.ChuckerInterceptor(context);
    }

    /**
     * One HeaderInterceptor carries every HeaderProvider in the injected set and is added to the
     * application interceptor set.
     */
    @dagger.Provides
    @dagger.multibindings.IntoSet
    public final okhttp3.Interceptor provideHeaderInterceptor(Set<HeaderProvider> interceptors) {
        return new HeaderInterceptor(interceptors);
    }

    /**
     * Same construction as provideHeaderInterceptor but without Dagger annotations; each call
     * returns a new instance.
     */
    public final okhttp3.Interceptor provideHeaderInterceptors(Set<HeaderProvider> interceptors) {
        return new HeaderInterceptor(interceptors);
    }

    /**
     * Like provideOkHttpClientBuilder, but with the given disk cache and a second interceptor set;
     * it has no annotations here and is reached through CachedOkHttpClientBuilderFactory.
     */
    public final OkHttpClient.Builder provideCachedOkHttpClientBuilder(
            okhttp3.Cache cache,
            Set<okhttp3.Interceptor> interceptors,
            Set<NetworkInterceptor> networkInterceptors,
            Set<okhttp3.Interceptor> secondaryInterceptors,
            com.chuckerteam.chucker.api.ChuckerInterceptor chuckerInterceptor,
            AppBuildInfo appBuildInfo,
            IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.cache(cache);
        for (okhttp3.Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }

        // secondaryInterceptors are added after interceptors, so they handle requests after them
        // and responses before them; an instance present in both sets is added twice.
        for (okhttp3.Interceptor interceptor : secondaryInterceptors) {
            builder.addInterceptor(interceptor);
        }

        // Placed after both injected sets, so the logger receives the request as those
        // interceptors left it.
        if (!appBuildInfo.isReleaseBuild()) {
            NetworkLoggingInterceptor loggingInterceptor = new NetworkLoggingInterceptor();
            loggingInterceptor.setLevel(NetworkLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }

        for (NetworkInterceptor networkInterceptor : networkInterceptors) {
            builder.addNetworkInterceptor(networkInterceptor);
        }

        // Chucker is the last network interceptor, and addNetworkInterceptor returns this same
        // builder, so the timeouts apply to builder: 15 s to connect and 30 s to read and write.
        OkHttpClient.Builder chuckerBuilder = builder.addNetworkInterceptor(chuckerInterceptor);
        chuckerBuilder.connectTimeout(15000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .writeTimeout(30000L, TimeUnit.MILLISECONDS);

        if (isFeatureEnabledUseCase.isEnabled(FeatureFlag.FORCE_HTTP_1_1)) {
            builder.protocols(kotlin.collections.CollectionsKt.listOf(Protocol.HTTP_1_1));
        }

        builder.addInterceptor(new AuthHeaderInterceptor("Accept", NetworkModule::defaultAcceptHeader));
        return builder;
    }

    /**
     * The unqualified builder binding: the same steps as the cached variant, minus the cache and
     * the secondary set. The builder is returned unbuilt so the client methods can add an
     * authenticator first.
     */
    @dagger.Provides
    public final OkHttpClient.Builder provideOkHttpClientBuilder(
            Set<okhttp3.Interceptor> interceptors,
            Set<NetworkInterceptor> networkInterceptors,
            com.chuckerteam.chucker.api.ChuckerInterceptor chuckerInterceptor,
            AppBuildInfo appBuildInfo,
            IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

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

        OkHttpClient.Builder chuckerBuilder = builder.addNetworkInterceptor(chuckerInterceptor);
        chuckerBuilder.connectTimeout(15000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .writeTimeout(30000L, TimeUnit.MILLISECONDS);

        if (isFeatureEnabledUseCase.isEnabled(FeatureFlag.FORCE_HTTP_1_1)) {
            builder.protocols(kotlin.collections.CollectionsKt.listOf(Protocol.HTTP_1_1));
        }

        builder.addInterceptor(new AuthHeaderInterceptor("Accept", NetworkModule::acceptHeader));
        return builder;
    }

    /**
     * Sets the authenticator on the passed builder itself before building, so that builder keeps
     * the authenticator afterwards.
     */
    public final OkHttpClient provideBuiltOkHttpClient(OkHttpClient.Builder builder, okhttp3.Authenticator authenticator) {
        builder.authenticator(authenticator);
        return builder.build();
    }

    /**
     * Only widens TokenAuthenticator to okhttp3.Authenticator; the same object is returned.
     */
    public final okhttp3.Authenticator provideAuthenticatorFromFeature(TokenAuthenticator authenticator) {
        return authenticator;
    }

    /**
     * Each call makes a new interceptor, which stays off until setEnabled(true) because its
     * boolean field starts false.
     */
    public final ServerErrorInterceptor provideServerErrorInterceptor() {
        return new ServerErrorInterceptor();
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    public final okhttp3.Interceptor provideAuthorizationInterceptor(AuthHeaderProvider authorizationHeaderProvider) {
        return new AuthHeaderInterceptor("Authorization", authorizationHeaderProvider);
    }

    public final okhttp3.Interceptor provideStubInterceptor() {
        return new GzipRequestInterceptor();
    }

    public final okhttp3.Cache provideHttpCache(Context context) {
        File cacheDir = context.getCacheDir();
        // The cache lives in an http_cache folder under the app cache directory, which Android may
        // clear when storage runs low.
        File directory = FilesKt.resolve(cacheDir, "http_cache");
        // 10 MiB
        return new okhttp3.Cache(directory, 10485760L);
    }

    /**
     * The CacheControlInterceptor receives a lambda, not a boolean, so BROWSE_HTTP_CACHE is
     * checked each time the lambda runs rather than once at creation.
     */
    public final NetworkInterceptor provideNetworkFeatureGate(IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        return new CacheControlInterceptor(() -> isHttpCacheEnabled(isFeatureEnabledUseCase));
    }

    @dagger.Provides
    public final NetworkStatusProvider provideNetworkStatusProvider(ConnectivityManager connectivityManager) {
        return new NetworkStatusProvider(connectivityManager);
    }

    /**
     * Uses the switchable server error interceptor when the build flag is set, otherwise a pass-through.
     */
    public final okhttp3.Interceptor provideInterceptorChain(ServerErrorInterceptor serverErrorInterceptor,
            AppBuildInfo appBuildInfo) {
        // In a release build the shared ServerErrorInterceptor is returned, so its isEnabled
        // switch decides whether responses become 503; in other builds proceedRequest forwards the
        // request unchanged.
        if (appBuildInfo.isReleaseBuild()) {
            return serverErrorInterceptor;
        }
        return NetworkModule::proceedRequest;
    }

    /**
     * Built from the repository and build info and added to the application interceptor set.
     */
    @dagger.Provides
    @dagger.multibindings.IntoSet
    public final okhttp3.Interceptor provideFeatureFlagsInterceptor(FeatureFlagsRepository featureFlagsRepository,
            AppBuildInfo appBuildInfo) {
        return new FeatureFlagsInterceptor(featureFlagsRepository, appBuildInfo);
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    public final NetworkInterceptor provideNetworkService(
            ConsentLogger consentLogger,
            ContextConfigurer contextConfigurer,
            ServerSelector serverSelector,
            ConsentManager consentManager) {
        // HttpUrl.parse returns null for a malformed server URL, and then null is passed as the
        // host; for a valid URL only the host name goes in, without scheme, port or path. The
        // server is read when this method runs, and that host string stays fixed for the
        // interceptor instance.
        okhttp3.HttpUrl serverUrl;
        return new RequestIdInterceptor(
                consentLogger,
                contextConfigurer,
                (serverUrl = okhttp3.HttpUrl.parse(serverSelector.getCurrentServer().getUrl())) != null ? serverUrl.host() : null,
                consentManager);
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    public final okhttp3.Interceptor provideStoreSelectorInterceptor(StoreSelectionStorage availabilityIdsSource) {
        return new RegionIdInterceptor(availabilityIdsSource);
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    public final okhttp3.Interceptor provideFeatureInterceptor(ServerTimeInterceptor serverTimeInterceptor) {
        // asInterceptor adapts ServerTimeInterceptor to okhttp3.Interceptor before it joins the
        // set.
        return serverTimeInterceptor.asInterceptor();
    }

    /**
     * Builds without setting an authenticator, unlike provideBuiltOkHttpClient.
     */
    public final OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder) {
        return builder.build();
    }

    /**
     * Pass-through interceptor body that provideInterceptorChain uses outside release builds.
     */
    public static Response proceedRequest(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        return chain.proceed(chain.request());
    }

    /**
     * Looked up through the use case each time the cache-control lambda runs.
     */
    public static boolean isHttpCacheEnabled(IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        return isFeatureEnabledUseCase.isEnabled(FeatureFlag.BROWSE_HTTP_CACHE);
    }

    /**
     * acceptHeader and defaultAcceptHeader return the same value, and each builder references one
     * of them.
     */
    public static String acceptHeader() {
        return "application/json,*/*";
    }

    public static String defaultAcceptHeader() {
        return "application/json,*/*";
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    public final okhttp3.Interceptor provideContentExperienceInterceptor(
            LocalUserDataSource localUserDataSource,
            ConsentManager consentManager) {
        // Gets the local user source and the consent manager and joins the application interceptor
        // set.
        return new UserIdHeaderInterceptor(localUserDataSource, consentManager);
    }
}
