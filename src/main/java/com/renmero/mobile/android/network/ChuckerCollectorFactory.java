package com.renmero.mobile.android.network;

import android.content.Context;

public abstract class ChuckerCollectorFactory implements dagger.internal.f {

    /**
     * Creates a new collector from the given context on every call.
     */
    public static com.chuckerteam.chucker.api.a provideChuckerCollector(Context context) {
        return (com.chuckerteam.chucker.api.a) dagger.internal.e.c(NetworkModule.INSTANCE.provideChuckerCollector(context));
    }
}
