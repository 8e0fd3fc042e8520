package com.renmero.mobile.android.feature.checkout.di;

import dagger.internal.f;

import kotlinx.serialization.modules.e;

public abstract class CheckoutSerializersModule implements f {

    /**
     * The companion provider's result is passed through e.c and cast.
     */
    public static e provideSerializersModule() {
        return (e) dagger.internal.e.c(CheckoutModule.Companion.provideSerializersModule());
    }
}
