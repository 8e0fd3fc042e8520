package com.renmero.mobile.android.core.util;

public abstract class RandomProviderFactory implements dagger.internal.f {

    public static kotlin.random.d provideRandom() {
        // Each call asks RandomModule again; nothing is cached here.
        return (kotlin.random.d) dagger.internal.e.c(RandomModule.INSTANCE.provideRandom());
    }
}
