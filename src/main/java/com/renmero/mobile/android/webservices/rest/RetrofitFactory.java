package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.core.webservices.rest.parsing.ParserConfig;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.ErrorHandlingCallAdapterFactory;
import com.renmero.mobile.android.lib.webservices.rest.result.ResultCallAdapterFactory;

import okhttp3.OkHttpClient;
import okhttp3.g0;

import retrofit2.a0;

public final class RetrofitFactory {
    public static final RetrofitFactory INSTANCE = new RetrofitFactory();

    /**
     * Adapter factories are added in a fixed order, error handling first and then result. The
     * release flag is passed to the builder, and the converter is bound to application/json.
     */
    public final a0 provideRetrofit(String str, OkHttpClient okHttpClient, ErrorHandlingCallAdapterFactory errorHandlingCallAdapterFactory, ResultCallAdapterFactory resultCallAdapterFactory, AppBuildInfo appBuildInfo, kotlinx.serialization.json.c cVar) {
        a0 a0VarE = new a0.b().c(str).g(okHttpClient).h(appBuildInfo.isReleaseBuild()).b(retrofit2.converter.kotlinx.serialization.c.a(cVar, g0.e.a("application/json"))).a(errorHandlingCallAdapterFactory).a(resultCallAdapterFactory).e();
        return a0VarE;
    }

    /**
     * Default Json from ParserConfig, with no extra module argument.
     */
    public final kotlinx.serialization.json.c provideJson() {
        return ParserConfig.createDefaultJson$default(ParserConfig.INSTANCE, null, 1, null);
    }
}
