package com.renmero.mobile.android.feature.orderdetails.di;

import dagger.internal.f;

import kotlinx.serialization.modules.e;

public abstract class SerializationModuleProvider implements f {
    /**
     * Delegates to OrderDetailsDiModule.Companion.provideSerializersModule and casts the result to
     * the declared return type.
     */
    public static e provideSerializersModule() {
        return (e) dagger.internal.e.c(OrderDetailsDiModule.Companion.provideSerializersModule());
    }
}
