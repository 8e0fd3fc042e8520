/*
 * Binds the three Rokt interfaces for the whole app: placements come from
 * NoopRoktPlacementBuilder, event handling from DelegatingRoktUseCase, and listener callbacks go
 * to RoktAttributesRepository.
 */
package com.renmero.mobile.android.feature.rokt.di;

import com.renmero.mobile.android.feature.rokt.noop.NoopRoktPlacementBuilder;
import com.renmero.mobile.android.lib.rokt.RoktPlacement;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class RoktBindingsModule {
    @Binds
    public abstract RoktPlacement bindRoktPlacement(NoopRoktPlacementBuilder impl);

    /**
     * RoktEventHandler requests receive DelegatingRoktUseCase from the feature's domain use case
     * package.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.rokt.RoktEventHandler bindRoktEventHandler(com.renmero.mobile.android.feature.rokt.api.domain.usecase.DelegatingRoktUseCase impl);

    /**
     * The attributes repository is itself the event listener, so listener callbacks reach that
     * repository.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.rokt.RoktEventListener bindRoktEventListener(com.renmero.mobile.android.feature.rokt.api.data.RoktAttributesRepository impl);
}
