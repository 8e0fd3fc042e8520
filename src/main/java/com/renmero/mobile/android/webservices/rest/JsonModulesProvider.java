/*
 * Forwards three serializer modules, in order, to RestModule.createJson and through it to
 * ParserConfig.createJson. checkNotNullFromProvides throws a NullPointerException if the result is
 * null.
 */
package com.renmero.mobile.android.webservices.rest;

public abstract class JsonModulesProvider implements dagger.internal.Provider {
    public static kotlinx.serialization.json.Json provideJson(kotlinx.serialization.modules.SerializersModule firstModule, kotlinx.serialization.modules.SerializersModule secondModule, kotlinx.serialization.modules.SerializersModule thirdModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(RestModule.INSTANCE.createJson(firstModule, secondModule, thirdModule));
    }
}
