/*
 * Static provider of the checkout SerializersModule from CheckoutModule.Companion;
 * checkNotNullFromProvides throws if that returns null.
 */
package com.renmero.mobile.android.feature.checkout.di;

import dagger.internal.Provider;

import kotlinx.serialization.modules.SerializersModule;

public abstract class CheckoutSerializersModule implements Provider {

    public static SerializersModule provideSerializersModule() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CheckoutModule.Companion.checkoutSerializers());
    }
}
