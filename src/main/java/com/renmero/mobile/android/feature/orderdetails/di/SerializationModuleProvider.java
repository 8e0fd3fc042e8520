package com.renmero.mobile.android.feature.orderdetails.di;

import dagger.internal.Factory;

import kotlinx.serialization.modules.SerializersModule;

public abstract class SerializationModuleProvider implements Factory {
    /**
     * Delegates to OrderDetailsDiModule.Companion.provideSerializersModule and casts the result to
     * the declared return type.
     */
    public static SerializersModule provideSerializersModule() {
        return (SerializersModule) dagger.internal.Preconditions.checkNotNullFromProvides(OrderDetailsDiModule.Companion.serializersModule());
    }
}
