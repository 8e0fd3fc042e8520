/*
 * A Hilt module in the singleton component that wires the REST stack. createServer gathers the
 * server environments into a ServerSelector, and serverUrl reads that selector's current URL.
 * provideRetrofit combines the URL with an OkHttp client, the call adapter factories and the Json
 * of the one shared KotlinxResponseConverterFactory, and that same converter goes to each error
 * handler in the class-keyed map. The create* methods are plain builders that the static provider
 * classes call through INSTANCE.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.webservices.rest.parsing.ParserConfig;
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory;
import com.renmero.mobile.android.core.webservices.server.ServerSelector;
import com.renmero.mobile.android.feature.checkout.data.CheckoutErrorHandler;
import com.renmero.mobile.android.feature.cow.data.CowErrorHandler;
import com.renmero.mobile.android.feature.slot.data.ListingExpiredErrorHandler;
import com.renmero.mobile.android.feature.slot.data.SlotNotFoundErrorHandler;
import com.renmero.mobile.android.feature.voucher.data.VoucherErrorHandler;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.ErrorExceptionFactory;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.ErrorHandlingCallAdapterFactory;
import com.renmero.mobile.android.lib.webservices.rest.result.ResultCallAdapterFactory;
import com.renmero.mobile.android.lib.webservices.server.BranchServerEnvironment;
import com.renmero.mobile.android.lib.webservices.server.CustomServerEnvironment;
import com.renmero.mobile.android.lib.webservices.server.ServerEnvironmentsSource;
import com.renmero.mobile.android.network.NetworkModule;

import java.util.ArrayList;
import java.util.Collection;

import okhttp3.OkHttpClient;
import okhttp3.MediaType;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class RestModule {
    /**
     * A single shared instance through which the static provider classes reach these builder
     * methods.
     */
    public static final RestModule INSTANCE = new RestModule();

    public final kotlinx.serialization.json.Json createJson(kotlinx.serialization.modules.SerializersModule firstModule, kotlinx.serialization.modules.SerializersModule secondModule, kotlinx.serialization.modules.SerializersModule thirdModule) {
        // The modules pass through in the same order; how they are combined is up to ParserConfig.
        return ParserConfig.INSTANCE.createJson(firstModule, secondModule, thirdModule);
    }

    public final Retrofit createRetrofit(String baseUrl, OkHttpClient okHttp, ErrorHandlingCallAdapterFactory errorHandlingCallAdapterFactory, ResultCallAdapterFactory resultCallAdapterFactory, AppBuildInfo appBuildInfo, kotlinx.serialization.json.Json json) {
        // validateEagerly is on only for release builds, so service interfaces are checked when
        // they are created rather than on first call. Retrofit asks call adapter factories in the
        // order they were added, so error handling gets first claim, then result, then RxJava2.
        // baseUrl throws if the URL doesn't parse or its path doesn't end in '/'.
        Retrofit a0VarE = new Retrofit.Builder().baseUrl(baseUrl).client(okHttp).validateEagerly(appBuildInfo.isReleaseBuild()).addConverterFactory(retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory.create(json, MediaType.get("application/json"))).addCallAdapterFactory(errorHandlingCallAdapterFactory).addCallAdapterFactory(resultCallAdapterFactory).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        return a0VarE;
    }

    /**
     * The app's Retrofit: the current server's URL, a client from the app's OkHttp builder and the
     * REST Json of the response converter (the same as the error handlers parse with).
     */
    @dagger.Provides
    @javax.inject.Singleton
    public final Retrofit provideRetrofit(ServerSelector serverSelector, OkHttpClient.Builder builder, ErrorHandlingCallAdapterFactory errorHandlingCallAdapterFactory, ResultCallAdapterFactory resultCallAdapterFactory, AppBuildInfo appBuildInfo, KotlinxResponseConverterFactory converter) {
        // As a singleton this runs once per component, so the base URL is read from the selector
        // at that moment, and a later change of server does not reach this Retrofit.
        return createRetrofit(serverUrl(serverSelector), NetworkModule.INSTANCE.provideOkHttpClient(builder), errorHandlingCallAdapterFactory, resultCallAdapterFactory, appBuildInfo, converter.json);
    }

    /** Error bodies are parsed with the REST Json (ParserConfig's, as RetrofitFactory gives it). */
    @dagger.Provides
    @javax.inject.Singleton
    public final KotlinxResponseConverterFactory provideResponseConverter() {
        // Because it is scoped as a singleton, the one instance made here supplies the json used
        // by provideRetrofit and is the converter each error handler below receives. Its Json
        // comes from createDefaultJson, not from the module-based createJson above.
        return new KotlinxResponseConverterFactory(RetrofitFactory.INSTANCE.provideJson());
    }

    /** The error handlers that the APIs name in @HandleErrorWith, by class, as RestErrorMapper looks them up. */
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(VoucherErrorHandler.class)
    public final ErrorExceptionFactory provideVoucherErrorHandler(KotlinxResponseConverterFactory converter) {
        // Dagger gathers these into a map keyed by handler class and rejects two bindings with the
        // same key at compile time. Each binding is unscoped, so a new handler is made whenever
        // the map is provided.
        return new VoucherErrorHandler(converter);
    }

    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(CheckoutErrorHandler.class)
    public final ErrorExceptionFactory provideCheckoutErrorHandler(KotlinxResponseConverterFactory converter) {
        return new CheckoutErrorHandler(converter);
    }

    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(CowErrorHandler.class)
    public final ErrorExceptionFactory provideCowErrorHandler(KotlinxResponseConverterFactory converter) {
        return new CowErrorHandler(converter);
    }

    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(ListingExpiredErrorHandler.class)
    public final ErrorExceptionFactory provideListingExpiredErrorHandler(KotlinxResponseConverterFactory converter) {
        return new ListingExpiredErrorHandler(converter);
    }

    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(SlotNotFoundErrorHandler.class)
    public final ErrorExceptionFactory provideSlotNotFoundErrorHandler(KotlinxResponseConverterFactory converter) {
        return new SlotNotFoundErrorHandler(converter);
    }

    public final Retrofit createRetrofitDefault(String baseUrl, OkHttpClient okHttp, ErrorHandlingCallAdapterFactory errorHandlingCallAdapterFactory, ResultCallAdapterFactory resultCallAdapterFactory, AppBuildInfo appBuildInfo, kotlinx.serialization.json.Json json) {
        // Forwards unchanged, so a Retrofit built here is configured exactly like one from
        // createRetrofit.
        return createRetrofit(baseUrl, okHttp, errorHandlingCallAdapterFactory, resultCallAdapterFactory, appBuildInfo, json);
    }

    /**
     * Environment order is kept: those from the source come first, then branch, then custom. With
     * three source environments the branch one sits at index 3 and the custom one at 4, and an
     * empty source leaves just those two. The binding is unscoped, so each injection builds a new
     * selector and both environments afresh.
     */
    @dagger.Provides
    public final ServerSelector createServer(AppPreferences appPreferences, ServerEnvironmentsSource serverEnvironmentsSource) {
        BranchServerEnvironment branchServerEnvironment = new BranchServerEnvironment(appPreferences);
        CustomServerEnvironment customServerEnvironment = new CustomServerEnvironment(appPreferences);
        ArrayList environments = new ArrayList<>();
        environments.addAll((Collection) serverEnvironmentsSource.getEnvironments());
        environments.add(branchServerEnvironment);
        environments.add(customServerEnvironment);
        return new ServerSelector(appPreferences, environments);
    }

    public final String serverUrl(ServerSelector selector) {
        // Reads the current server on each call; nothing is cached here.
        return selector.getCurrentServer().getUrl();
    }
}
