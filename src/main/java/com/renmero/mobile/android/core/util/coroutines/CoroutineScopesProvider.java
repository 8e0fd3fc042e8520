/*
 * Supplies the graph with the main, default and IO scopes that the shared CoroutineModule builds
 * from the injected dispatchers, and rejects a null result.
 */
package com.renmero.mobile.android.core.util.coroutines;

public abstract class CoroutineScopesProvider implements dagger.internal.Provider {
    public static AppCoroutinesScope provideScopes(AppCoroutinesDispatchers appCoroutinesDispatchers) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CoroutineModule.instance.createScopes(appCoroutinesDispatchers));
    }
}
