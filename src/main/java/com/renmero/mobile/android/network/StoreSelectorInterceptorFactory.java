package com.renmero.mobile.android.network;

import com.renmero.mobile.android.lib.storeselector.data.StoreSelectionStorage;

public abstract class StoreSelectorInterceptorFactory implements dagger.internal.f {

    /**
     * Delegates to NetworkModule, which wraps the storage in a RegionIdInterceptor.
     */
    public static okhttp3.e0 provideStoreSelectorInterceptor(StoreSelectionStorage availabilityIdsSource) {
        return (okhttp3.e0) dagger.internal.e.c(
                NetworkModule.INSTANCE.provideStoreSelectorInterceptor(availabilityIdsSource));
    }
}
