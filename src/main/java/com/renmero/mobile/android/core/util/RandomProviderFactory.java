/*
 * Dagger provision helper returning UtilsModule's Random, failing fast via
 * checkNotNullFromProvides on null.
 */
package com.renmero.mobile.android.core.util;

public abstract class RandomProviderFactory implements dagger.internal.Provider {

    public static kotlin.random.Random provideRandom() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideRandom());
    }
}
