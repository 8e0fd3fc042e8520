/*
 * Contributes loaders to the shared Set<ServiceLoader> for the singleton component. Each method
 * receives an injected concrete loader and returns that same object typed as ServiceLoader, so
 * consumers of the set see the loaders only through that interface.
 */
package com.renmero.mobile.android.injection

import com.renmero.mobile.android.core.util.serviceloader.ServiceLoader
import com.renmero.mobile.android.feature.communicationsblock.serviceloader.RefreshCommunicationsBlockServiceLoader
import com.renmero.mobile.android.feature.storeselector.domain.serviceloader.RefreshBasketManagerRefreshServiceLoader
import com.renmero.mobile.android.feature.storeselector.domain.serviceloader.SyncFeaturesWithServerServiceLoader
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/** Adds the three refresh loaders to the one Set<ServiceLoader>. */
@Module
@InstallIn(SingletonComponent::class)
internal object ServiceLoaderModule {

    /**
     * Returns the argument itself; how long this element lives follows
     * RefreshBasketManagerRefreshServiceLoader's own scope, as nothing here is scoped.
     */
    @Provides
    @IntoSet
    fun provideBasketManagerServiceLoader(refreshServiceLoader: RefreshBasketManagerRefreshServiceLoader): ServiceLoader =
        refreshServiceLoader

    /**
     * Same pass-through for SyncFeaturesWithServerServiceLoader; removing this method drops it
     * from the set without affecting the others.
     */
    @Provides
    @IntoSet
    fun provideSyncFeaturesWithServerServiceLoader(refreshServiceLoader: SyncFeaturesWithServerServiceLoader): ServiceLoader =
        refreshServiceLoader

    /**
     * Same pass-through for RefreshCommunicationsBlockServiceLoader, the last of the contributions
     * made here.
     */
    @Provides
    @IntoSet
    fun provideRefreshCommunicationsBlockServiceLoader(refreshServiceLoader: RefreshCommunicationsBlockServiceLoader): ServiceLoader =
        refreshServiceLoader
}
