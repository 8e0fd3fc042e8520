/*
 * Supplies the kotlinx serialization SerializersModule for dependency injection, taking it from
 * OrderDetailsDiModule and throwing if that returns null.
 */
package com.renmero.mobile.android.feature.orderdetails.di;

import dagger.internal.Provider;

import kotlinx.serialization.modules.SerializersModule;

public abstract class SerializationModuleProvider implements Provider {
    public static SerializersModule provideSerializersModule() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(OrderDetailsDiModule.Companion.serializersModule());
    }
}
