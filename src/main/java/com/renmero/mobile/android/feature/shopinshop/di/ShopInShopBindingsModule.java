/*
 * Tells Hilt which feature classes implement the shop-in-shop interfaces, in the app-wide
 * singleton component. Each @Binds method maps an interface to its implementation without creating
 * anything itself, so every implementation must be injectable. One binding goes into a map of
 * navigators keyed by destination class rather than standing alone.
 */
package com.renmero.mobile.android.feature.shopinshop.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class ShopInShopBindingsModule {
    /**
     * Adds ShopInShopNavigator to the Navigator map under ShopInShopDestination2; a second binding
     * with the same key would stop the graph from building.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.shopinshop.navigation.ShopInShopDestination2.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindShopInShopNavigator(com.renmero.mobile.android.feature.shopinshop.navigation.ShopInShopNavigator impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.shopinshop.navigation.ShopInShopFragmentNavigator bindShopInShopFragmentNavigator(com.renmero.mobile.android.feature.shopinshop.navigation.NavigationBarMenuSheetLauncher impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.shopinshop.navigation.ShopInShopActivityNavigator bindShopInShopActivityNavigator(com.renmero.mobile.android.feature.shopinshop.navigation.ShopInShopActivityLauncher impl);

    /**
     * The repository interface is served by ShopInShopUseCase, so anything injecting
     * ShopInShopRepository gets that class.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.shopinshop.domain.ShopInShopRepository bindShopInShopRepository(com.renmero.mobile.android.feature.shopinshop.domain.ShopInShopUseCase impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.shopinshop.ui.action.ActionTextProvider bindActionTextProvider(com.renmero.mobile.android.feature.shopinshop.ui.action.CategoryNamesAction impl);

    @Binds
    public abstract com.renmero.mobile.android.feature.shopinshop.navigation.ShopInShopSheetLauncher bindShopInShopSheetLauncher(com.renmero.mobile.android.feature.shopinshop.navigation.ShopInShopSheetLauncherImpl impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.shopinshop.ui.ShopInShopUiMapper bindShopInShopUiMapper(com.renmero.mobile.android.feature.shopinshop.ui.ShopInShopLayoutResolver impl);

    /**
     * Both sides are named ShopInShopDtoMapper, the lib interface bound to the feature class, so
     * the names must stay fully qualified.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.shopinshop.data.datasource.network.mapper.ShopInShopDtoMapper bindShopInShopDtoMapper(com.renmero.mobile.android.feature.shopinshop.data.mapper.ShopInShopDtoMapper impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.shopinshop.ShopInShopNameMapper bindShopInShopNameMapper(com.renmero.mobile.android.feature.shopinshop.data.mapper.ShopInShopRichTextMapper impl);
}
