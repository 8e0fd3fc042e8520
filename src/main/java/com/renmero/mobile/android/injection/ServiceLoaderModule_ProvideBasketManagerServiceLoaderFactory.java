/*
 * Dagger factory that exposes a RefreshBasketManagerRefreshServiceLoader as a generic
 * ServiceLoader. get() resolves it from loaderProvider, and the static method passes it to
 * ServiceLoaderModule.INSTANCE.provideBasketManagerServiceLoader.
 */
package com.renmero.mobile.android.injection;

import com.renmero.mobile.android.core.util.serviceloader.ServiceLoader;
import com.renmero.mobile.android.feature.storeselector.domain.serviceloader.RefreshBasketManagerRefreshServiceLoader;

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
public final class ServiceLoaderModule_ProvideBasketManagerServiceLoaderFactory implements Factory<ServiceLoader> {
    // Must be assigned before get() is called; a null field makes get() throw
    // NullPointerException.
    public Provider<RefreshBasketManagerRefreshServiceLoader> loaderProvider;

    public static ServiceLoader provideBasketManagerServiceLoader(
        RefreshBasketManagerRefreshServiceLoader refreshServiceLoader) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so callers never receive a null ServiceLoader from this method.
        return Preconditions.checkNotNullFromProvides(ServiceLoaderModule.INSTANCE.provideBasketManagerServiceLoader(refreshServiceLoader));
    }

    @Override
    public ServiceLoader get() {
        return provideBasketManagerServiceLoader(loaderProvider.get());
    }
}
