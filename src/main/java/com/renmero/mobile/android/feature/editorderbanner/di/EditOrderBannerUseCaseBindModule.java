/*
 * Maps the banner's visibility, expansion and dismissal interfaces from the lib package onto
 * feature use cases, app-wide through the singleton component.
 */
package com.renmero.mobile.android.feature.editorderbanner.di;

import com.renmero.mobile.android.feature.editorderbanner.domain.usecase.EnableOrderBanner;
import com.renmero.mobile.android.feature.editorderbanner.domain.usecase.ObserveBannerEnabled;
import com.renmero.mobile.android.lib.editorderbanner.domain.usecase.ObserveOrderBannerVisibility;
import com.renmero.mobile.android.lib.editorderbanner.domain.usecase.OrderBannerExpansionListener;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The edit-order banner's use cases that the toolbar's view model takes. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class EditOrderBannerUseCaseBindModule {
    /**
     * Injecting ObserveOrderBannerVisibility yields ObserveBannerEnabled, and a second binding of
     * the same interface anywhere in the component fails the Dagger build.
     */
    @Binds
    public abstract ObserveOrderBannerVisibility bindObserveOrderBannerVisibility(ObserveBannerEnabled impl);

    @Binds
    public abstract OrderBannerExpansionListener bindOrderBannerExpansionListener(EnableOrderBanner impl);

    /**
     * The types are written fully qualified instead of imported, and the binding works like the
     * two above.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.editorderbanner.domain.usecase.OrderBannerDismissListener bindOrderBannerDismissListener(com.renmero.mobile.android.feature.editorderbanner.domain.usecase.DisableOrderBanner impl);
}
