/*
 * Builds a new Retrofit per call through RetrofitFactory.provideRetrofit rather than RestModule,
 * with the same builder settings. The passed json becomes the converter's Json, and a null result
 * throws from checkNotNullFromProvides.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.ErrorHandlingCallAdapterFactory;
import com.renmero.mobile.android.lib.webservices.rest.result.ResultCallAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class RetrofitProvider implements dagger.internal.Provider {
    public static Retrofit provideRetrofit(String baseUrl, OkHttpClient okHttpClient, ErrorHandlingCallAdapterFactory callAdapter, ResultCallAdapterFactory resultAdapterFactory, AppBuildInfo appBuildInfo, kotlinx.serialization.json.Json json) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(RetrofitFactory.INSTANCE.provideRetrofit(baseUrl, okHttpClient, callAdapter, resultAdapterFactory, appBuildInfo, json));
    }
}
