package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.ErrorHandlingCallAdapterFactory;
import com.renmero.mobile.android.lib.webservices.rest.result.ResultCallAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.a0;

public abstract class RetrofitResultProvider implements dagger.internal.f {
    /**
     * Calls RestModule.createRetrofit directly. RetrofitErrorProvider reaches the same method
     * through createRetrofitDefault, so both give the same configuration.
     */
    public static a0 provideRetrofit(String baseUrl, OkHttpClient okHttpClient, ErrorHandlingCallAdapterFactory callAdapter, ResultCallAdapterFactory resultAdapterFactory, AppBuildInfo appBuildInfo, kotlinx.serialization.json.c json) {
        return (a0) dagger.internal.e.c(RestModule.INSTANCE.createRetrofit(baseUrl, okHttpClient, callAdapter, resultAdapterFactory, appBuildInfo, json));
    }
}
