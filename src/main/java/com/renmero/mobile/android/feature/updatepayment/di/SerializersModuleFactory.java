/*
 * Static provider, taking no arguments, that returns the payment SerializersModule through the
 * holder's shared provider and rejects null via checkNotNullFromProvides.
 */
package com.renmero.mobile.android.feature.updatepayment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.modules.SerializersModule;

public abstract class SerializersModuleFactory implements Factory {
    public static SerializersModule provideSerializersModule() {
        return Preconditions.checkNotNullFromProvides(SerializersModuleHolder.serializersModuleInstance.provideSerializersModule());
    }

}
