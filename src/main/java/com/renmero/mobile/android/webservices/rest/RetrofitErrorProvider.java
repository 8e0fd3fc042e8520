/*
 * Builds a new Retrofit per call through RestModule.createRetrofitDefault, which forwards to
 * createRetrofit, so its setup matches RetrofitResultProvider's. checkNotNullFromProvides throws
 * if the result is null.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.ErrorHandlingCallAdapterFactory;
import com.renmero.mobile.android.lib.webservices.rest.result.ResultCallAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class RetrofitErrorProvider implements dagger.internal.Provider {
    public static Retrofit provideRetrofit(String baseUrl, OkHttpClient okHttpClient, ErrorHandlingCallAdapterFactory callAdapter, ResultCallAdapterFactory resultAdapterFactory, AppBuildInfo appBuildInfo, kotlinx.serialization.json.Json json) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(RestModule.INSTANCE.createRetrofitDefault(baseUrl, okHttpClient, callAdapter, resultAdapterFactory, appBuildInfo, json));
    }
}
