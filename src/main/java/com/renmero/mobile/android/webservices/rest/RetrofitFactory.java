/*
 * Holds a second copy of the Retrofit builder chain from RestModule.createRetrofit, which
 * RetrofitProvider uses. It also supplies the default Json used by JsonProvider and
 * provideResponseConverter.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.core.webservices.rest.parsing.ParserConfig;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.ErrorHandlingCallAdapterFactory;
import com.renmero.mobile.android.lib.webservices.rest.result.ResultCallAdapterFactory;

import okhttp3.OkHttpClient;
import okhttp3.MediaType;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RetrofitFactory {
    public static final RetrofitFactory INSTANCE = new RetrofitFactory();

    public final Retrofit provideRetrofit(String str, OkHttpClient okHttpClient, ErrorHandlingCallAdapterFactory errorHandlingCallAdapterFactory, ResultCallAdapterFactory resultCallAdapterFactory, AppBuildInfo appBuildInfo, kotlinx.serialization.json.Json cVar) {
        // The settings match RestModule.createRetrofit: eager validation only on release builds,
        // the kotlinx JSON converter, and call adapters tried in the order error handling, result,
        // RxJava2. Edits here are not reflected in RestModule's copy, so the providers only stay
        // consistent if both copies change together.
        Retrofit a0VarE = new Retrofit.Builder().baseUrl(str).client(okHttpClient).validateEagerly(appBuildInfo.isReleaseBuild()).addConverterFactory(retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory.create(cVar, MediaType.get("application/json"))).addCallAdapterFactory(errorHandlingCallAdapterFactory).addCallAdapterFactory(resultCallAdapterFactory).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        return a0VarE;
    }

    public final kotlinx.serialization.json.Json provideJson() {
        // Delegates each time to ParserConfig.createDefaultJson, which takes no serializer
        // modules, unlike createJson.
        return ParserConfig.INSTANCE.createDefaultJson();
    }
}
