package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.ErrorHandlingCallAdapterFactory;
import com.renmero.mobile.android.lib.webservices.rest.result.ResultCallAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.a0;

public abstract class RetrofitProvider implements dagger.internal.f {
    /**
     * Delegates to RetrofitFactory rather than RestModule. The builder chain there matches
     * RestModule.createRetrofit, including the adapter order.
     */
    public static a0 provideRetrofit(String baseUrl, OkHttpClient okHttpClient, ErrorHandlingCallAdapterFactory callAdapter, ResultCallAdapterFactory resultAdapterFactory, AppBuildInfo appBuildInfo, kotlinx.serialization.json.c json) {
        return (a0) dagger.internal.e.c(RetrofitFactory.INSTANCE.provideRetrofit(baseUrl, okHttpClient, callAdapter, resultAdapterFactory, appBuildInfo, json));
    }
}
