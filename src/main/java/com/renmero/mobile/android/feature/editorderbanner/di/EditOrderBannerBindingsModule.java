/*
 * Hilt module in the singleton component that maps the edit-order banner's lib interfaces to this
 * feature's classes, so code that injects EditOrderBannerRepository or ObserveOrderBannerState
 * receives EditOrderBannerRepositoryImpl or ObserveOrderBanner.
 */
package com.renmero.mobile.android.feature.editorderbanner.di;

import com.renmero.mobile.android.feature.editorderbanner.domain.repository.EditOrderBannerRepositoryImpl;
import com.renmero.mobile.android.feature.editorderbanner.domain.usecase.ObserveOrderBanner;
import com.renmero.mobile.android.lib.editorderbanner.domain.repository.EditOrderBannerRepository;
import com.renmero.mobile.android.lib.editorderbanner.domain.usecase.ObserveOrderBannerState;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class EditOrderBannerBindingsModule {
    @Binds
    public abstract EditOrderBannerRepository bindEditOrderBannerRepository(EditOrderBannerRepositoryImpl impl);

    @Binds
    public abstract ObserveOrderBannerState bindObserveOrderBannerState(ObserveOrderBanner impl);
}
