/*
 * Static Dagger factory that gets a RegionIdInterceptor over the store selection storage from
 * NetworkModule and throws if the module returns null.
 */
package com.renmero.mobile.android.network;

import com.renmero.mobile.android.lib.storeselector.data.StoreSelectionStorage;

public abstract class StoreSelectorInterceptorFactory implements dagger.internal.Provider {

    public static okhttp3.Interceptor provideStoreSelectorInterceptor(StoreSelectionStorage availabilityIdsSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                NetworkModule.INSTANCE.provideStoreSelectorInterceptor(availabilityIdsSource));
    }
}
