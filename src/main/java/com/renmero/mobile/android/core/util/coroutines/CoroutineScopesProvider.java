package com.renmero.mobile.android.core.util.coroutines;

public abstract class CoroutineScopesProvider implements dagger.internal.f {
    public static AppCoroutinesScope provideScopes(AppCoroutinesDispatchers appCoroutinesDispatchers) {
        // Each call builds three new scopes from the given dispatchers.
        return (AppCoroutinesScope) dagger.internal.e.c(CoroutineModule.instance.createScopes(appCoroutinesDispatchers));
    }
}
