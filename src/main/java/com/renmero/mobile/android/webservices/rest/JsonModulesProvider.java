package com.renmero.mobile.android.webservices.rest;

public abstract class JsonModulesProvider implements dagger.internal.f {
    /**
     * Passes the three modules, in the order given, to RestModule.createJson.
     */
    public static kotlinx.serialization.json.c provideJson(kotlinx.serialization.modules.e firstModule, kotlinx.serialization.modules.e secondModule, kotlinx.serialization.modules.e thirdModule) {
        return (kotlinx.serialization.json.c) dagger.internal.e.c(RestModule.INSTANCE.createJson(firstModule, secondModule, thirdModule));
    }
}
