/*
 * Supplies ParserConfig's default Json through RetrofitFactory, null-checked like the other
 * providers.
 */
package com.renmero.mobile.android.webservices.rest;

public abstract class JsonProvider implements dagger.internal.Provider {
    public static kotlinx.serialization.json.Json provideJson() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(RetrofitFactory.INSTANCE.provideJson());
    }
}
