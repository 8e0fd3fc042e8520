/*
 * A Hilt module installed in the singleton component that maps browse interfaces to their
 * implementations. Each binding makes the parameter's class the object injected wherever the
 * return type is asked for. Two Navigator bindings go into a map keyed by DestinationKey classes,
 * so a lookup by key picks the matching navigator. Every binding is abstract, so the
 * implementations must be injectable themselves.
 */
package com.renmero.mobile.android.feature.browse.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Because this is a singleton component, these bindings can be injected anywhere in the app.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class BrowseBindingsModule {
    /**
     * A BrowseNavigator request gets a BrowseItemsRouter.
     */
    @dagger.Binds
    abstract com.renmero.mobile.android.lib.browse.navigation.BrowseNavigator bindBrowseNavigator(com.renmero.mobile.android.feature.browse.navigation.BrowseItemsRouter impl);

    /**
     * Puts BrowseContainerNavigator into the Navigator map under the BrowseDeepLinkHandler key.
     * Two entries with the same key would fail Dagger's build.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.browse.navigation.BrowseDeepLinkHandler.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindBrowseContainerNavigator(com.renmero.mobile.android.feature.browse.navigation.BrowseContainerNavigator impl);

    /**
     * Puts BrowseItemsNavigator into the same Navigator map under the BrowseHomeHandler key.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.browse.navigation.BrowseHomeHandler.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindBrowseItemsNavigator(com.renmero.mobile.android.feature.browse.navigation.BrowseItemsNavigator impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.browse.ui.homeCategories.HomeCategoriesScreen bindHomeCategoriesScreen(com.renmero.mobile.android.feature.browse.ui.homecategories.HomeCategoriesContentImpl impl);

    /**
     * A CategoryItemsPresenter request gets a CategoryBuffer.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.browse.ui.items.CategoryItemsPresenter bindCategoryItemsPresenter(com.renmero.mobile.android.feature.browse.ui.items.CategoryBuffer impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.browse.domain.usecase.FetchCategoriesUseCase bindFetchCategoriesUseCase(com.renmero.mobile.android.feature.browse.domain.usecase.BrowseSearchUseCaseImpl impl);

    /**
     * The browse repository interface is served by BrowseDataRepository.
     */
    @Binds
    public abstract com.renmero.mobile.android.feature.browse.data.BrowseRepository bindBrowseRepository(com.renmero.mobile.android.feature.browse.data.BrowseDataRepository impl);

    /**
     * A CategoryListMerger request gets a BrowseProductMapper.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.CategoryListMerger bindCategoryListMerger(com.renmero.mobile.android.feature.browse.data.BrowseProductMapper impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.browse.domain.usecase.ItemCountUseCase bindItemCountUseCase(com.renmero.mobile.android.feature.browse.domain.usecase.BrowseCategoriesWithExtrasUseCase impl);
}
