/*
 * Static Dagger factory helper that resolves UuidGenerator to the injected RandomUuidGenerator
 * through UuidModule and rejects a null result via checkNotNullFromProvides.
 */
package com.renmero.mobile.android.core.util.uuid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UuidGeneratorProvider implements Factory {

    public static UuidGenerator provideUuidGenerator(final RandomUuidGenerator randomUuidGenerator) {
        return Preconditions.checkNotNullFromProvides(UuidModule.INSTANCE.provideUuidGenerator(randomUuidGenerator));
    }
}
