/*
 * Static Dagger factory that creates a ChuckerInterceptor for the given context through
 * NetworkModule, with a null check on the result.
 */
package com.renmero.mobile.android.network;

import android.content.Context;

public abstract class ChuckerCollectorFactory implements dagger.internal.Provider {

    public static com.chuckerteam.chucker.api.ChuckerInterceptor provideChuckerCollector(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideChuckerCollector(context));
    }
}
