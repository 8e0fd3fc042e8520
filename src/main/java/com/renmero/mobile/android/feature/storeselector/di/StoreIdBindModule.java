package com.renmero.mobile.android.feature.storeselector.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The region id use case, bound as the store id provider. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class StoreIdBindModule {
    @Binds
    abstract com.renmero.mobile.android.lib.storeselector.domain.usecase.StoreIdProvider bindStoreIdProvider(com.renmero.mobile.android.feature.storeselector.domain.usecase.GetRegionIdUseCase impl);
}
