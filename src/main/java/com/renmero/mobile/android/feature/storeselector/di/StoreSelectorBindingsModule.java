/*
 * Wires the store selector into the singleton component: a navigator, a navigation handler added
 * to the app's destination map, the region id use cases and repository behind the library's
 * storage, callback and selection interfaces, and three service initializers added to a shared
 * set. @Binds makes no objects itself; each binding hands out what the implementation's own
 * injection makes.
 */
package com.renmero.mobile.android.feature.storeselector.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class StoreSelectorBindingsModule {
    @dagger.Binds
    abstract com.renmero.mobile.android.feature.storeselector.navigation.StoreSelectorNavigator bindStoreSelectorNavigator(com.renmero.mobile.android.feature.storeselector.navigation.DefaultStoreSelectorNavigator impl);

    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.storeselector.domain.navigation.StoreSelectorNavigationTarget.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindStoreSelectorNavigationHandler(com.renmero.mobile.android.feature.storeselector.navigation.StoreSelectorNavigationHandler impl);

    /**
     * Storing the selection goes to PreferenceRegionRepository, while the reset and selected
     * callbacks below go to the clear and set region id use cases.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.storeselector.data.StoreSelectionStorage bindStoreSelectionStorage(com.renmero.mobile.android.feature.storeselector.data.PreferenceRegionRepository impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.storeselector.domain.usecase.SelectionResetCallback bindSelectionResetCallback(com.renmero.mobile.android.feature.storeselector.domain.usecase.ClearRegionIdUseCase impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.storeselector.domain.usecase.StoreSelectedCallback bindStoreSelectedCallback(com.renmero.mobile.android.feature.storeselector.domain.usecase.SetRegionIdUseCase impl);

    @dagger.Binds
    public abstract com.renmero.mobile.android.lib.storeselector.domain.usecase.SelectStoreUseCase bindSelectStoreUseCase(com.renmero.mobile.android.feature.storeselector.domain.usecase.SelectStoreUseCaseImpl impl);

    @dagger.Binds
    public abstract com.renmero.mobile.android.feature.storeselector.domain.RegionIdRepository bindRegionIdRepository(com.renmero.mobile.android.feature.storeselector.data.datasource.preferences.regionid.RegionIdRepositoryImpl impl);

    @dagger.Binds @dagger.multibindings.IntoSet
    public abstract com.renmero.mobile.android.core.util.serviceloader.ServiceInitializer bindBasketServiceLoader(com.renmero.mobile.android.feature.storeselector.domain.serviceloader.BasketServiceLoader impl);

    @dagger.Binds @dagger.multibindings.IntoSet
    public abstract com.renmero.mobile.android.core.util.serviceloader.ServiceInitializer bindContentBlockServiceLoader(com.renmero.mobile.android.feature.storeselector.domain.serviceloader.ContentBlockServiceLoader impl);

    @dagger.Binds @dagger.multibindings.IntoSet
    public abstract com.renmero.mobile.android.core.util.serviceloader.ServiceInitializer bindConfigInitializer(com.renmero.mobile.android.feature.storeselector.domain.serviceloader.ConfigInitializer impl);
}
