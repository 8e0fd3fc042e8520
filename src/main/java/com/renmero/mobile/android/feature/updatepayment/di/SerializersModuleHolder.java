/*
 * Dagger module interface whose nested provider module supplies the SerializersModule from
 * PaymentSerializersModule. The interface constant holds the provider's single INSTANCE so
 * SerializersModuleFactory can reach it statically.
 */
package com.renmero.mobile.android.feature.updatepayment.di;

import com.renmero.mobile.android.lib.payment.network.PaymentSerializersModule;

import dagger.Module;
import dagger.Provides;

import kotlinx.serialization.modules.SerializersModule;

@Module
public interface SerializersModuleHolder {

    final SerializersModuleProvider serializersModuleInstance = SerializersModuleProvider.INSTANCE;

    @Module
    final class SerializersModuleProvider {
        public static final SerializersModuleProvider INSTANCE = new SerializersModuleProvider();

        /**
         * Not scoped, so each request calls PaymentSerializersModule.getSerializersModule again.
         */
        @Provides
        public final SerializersModule provideSerializersModule() {
            return PaymentSerializersModule.getSerializersModule();
        }
    }
}
