/*
 * Supplies the graph with the dispatcher set built by the shared CoroutineModule instance, and
 * rejects a null result.
 */
package com.renmero.mobile.android.core.util.coroutines;

public abstract class CoroutineDispatchersProvider implements dagger.internal.Provider {
    public static AppCoroutinesDispatchers provideDispatchers() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CoroutineModule.instance.createDispatchers());
    }
}
