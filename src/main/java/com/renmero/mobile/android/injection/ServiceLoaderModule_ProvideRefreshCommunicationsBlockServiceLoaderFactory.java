/*
 * Dagger factory that exposes a RefreshCommunicationsBlockServiceLoader as a ServiceLoader. get()
 * resolves it from loaderProvider, and the static method passes it to
 * ServiceLoaderModule.INSTANCE.provideRefreshCommunicationsBlockServiceLoader.
 */
package com.renmero.mobile.android.injection;

import com.renmero.mobile.android.core.util.serviceloader.ServiceLoader;
import com.renmero.mobile.android.feature.communicationsblock.serviceloader.RefreshCommunicationsBlockServiceLoader;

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
public final class ServiceLoaderModule_ProvideRefreshCommunicationsBlockServiceLoaderFactory implements Factory<ServiceLoader> {
    // Needs to be set before the first get(); if it is still null, get() throws
    // NullPointerException.
    public Provider<RefreshCommunicationsBlockServiceLoader> loaderProvider;

    public static ServiceLoader provideRefreshCommunicationsBlockServiceLoader(
        RefreshCommunicationsBlockServiceLoader refreshServiceLoader) {
        // A null result from the module method is turned into a NullPointerException here instead
        // of being returned; the parameter name refreshServiceLoader is shared with the other
        // ServiceLoaderModule factories.
        return Preconditions.checkNotNullFromProvides(ServiceLoaderModule.INSTANCE.provideRefreshCommunicationsBlockServiceLoader(refreshServiceLoader));
    }

    @Override
    public ServiceLoader get() {
        return provideRefreshCommunicationsBlockServiceLoader(loaderProvider.get());
    }
}
