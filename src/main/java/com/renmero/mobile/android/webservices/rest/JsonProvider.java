package com.renmero.mobile.android.webservices.rest;

public abstract class JsonProvider implements dagger.internal.f {
    /**
     * Static entry point that only delegates to RetrofitFactory.INSTANCE.provideJson.
     */
    public static kotlinx.serialization.json.c provideJson() {
        return (kotlinx.serialization.json.c) dagger.internal.e.c(RetrofitFactory.INSTANCE.provideJson());
    }
}
