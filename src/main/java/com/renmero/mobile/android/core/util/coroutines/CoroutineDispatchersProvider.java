package com.renmero.mobile.android.core.util.coroutines;

public abstract class CoroutineDispatchersProvider implements dagger.internal.f {
    public static AppCoroutinesDispatchers provideDispatchers() {
        // Each call builds a fresh set of dispatchers through the shared module instance.
        return (AppCoroutinesDispatchers) dagger.internal.e.c(CoroutineModule.instance.createDispatchers());
    }
}
