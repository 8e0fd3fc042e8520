/*
 * Dagger factory that exposes a SyncFeaturesWithServerServiceLoader as a ServiceLoader. get()
 * resolves the loader from loaderProvider, and the static method passes it to
 * ServiceLoaderModule.INSTANCE.provideSyncFeaturesWithServerServiceLoader.
 */
package com.renmero.mobile.android.injection;

import com.renmero.mobile.android.core.util.serviceloader.ServiceLoader;
import com.renmero.mobile.android.feature.storeselector.domain.serviceloader.SyncFeaturesWithServerServiceLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceLoaderModule_ProvideSyncFeaturesWithServerServiceLoaderFactory implements Factory<ServiceLoader> {
    // Must be assigned before get() runs, otherwise get() throws NullPointerException.
    public Provider<SyncFeaturesWithServerServiceLoader> loaderProvider;

    public static ServiceLoader provideSyncFeaturesWithServerServiceLoader(
        SyncFeaturesWithServerServiceLoader refreshServiceLoader) {
        // checkNotNullFromProvides rejects a null return from the module method with
        // NullPointerException. The parameter is named refreshServiceLoader, but its type is
        // SyncFeaturesWithServerServiceLoader.
        return Preconditions.checkNotNullFromProvides(ServiceLoaderModule.INSTANCE.provideSyncFeaturesWithServerServiceLoader(refreshServiceLoader));
    }

    @Override
    public ServiceLoader get() {
        return provideSyncFeaturesWithServerServiceLoader(loaderProvider.get());
    }
}
