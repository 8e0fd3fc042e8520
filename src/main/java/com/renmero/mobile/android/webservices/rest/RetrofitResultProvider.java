/*
 * Builds a new Retrofit per call straight from RestModule.createRetrofit with the given URL,
 * client, adapter factories, build info and json. It throws through checkNotNullFromProvides if
 * the result is null.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.ErrorHandlingCallAdapterFactory;
import com.renmero.mobile.android.lib.webservices.rest.result.ResultCallAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class RetrofitResultProvider implements dagger.internal.Provider {
    public static Retrofit provideRetrofit(String baseUrl, OkHttpClient okHttpClient, ErrorHandlingCallAdapterFactory callAdapter, ResultCallAdapterFactory resultAdapterFactory, AppBuildInfo appBuildInfo, kotlinx.serialization.json.Json json) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(RestModule.INSTANCE.createRetrofit(baseUrl, okHttpClient, callAdapter, resultAdapterFactory, appBuildInfo, json));
    }
}
