/*
 * Registers the navigators for the product screens with Hilt in two ways. Plain @Binds methods
 * answer direct requests for a navigator type. The @IntoMap methods each add one Navigator to a
 * map keyed by a destination class, so code that holds only a destination can look up what opens
 * it. All bindings live in the singleton component.
 */
package com.renmero.mobile.android.feature.product.di;

import com.renmero.mobile.android.feature.product.details.navigation.ProductDetailsNavigatorImpl;
import com.renmero.mobile.android.feature.product.list.navigation.ProductRangeNavigator;
import com.renmero.mobile.android.lib.product.details.navigation.ProductDetailsNavigator;
import com.renmero.mobile.android.lib.product.list.navigation.ListNavigator;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The product screens' navigators that the product deep link handlers open them with. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class ProductNavigationBindModule {
    @dagger.Binds
    abstract com.renmero.mobile.android.lib.product.alternatives.AlternativesNavigator bindAlternativesNavigator(com.renmero.mobile.android.feature.product.alternatives.ui.ProductAlternativesBottomSheetLauncher impl);

    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.product.alternatives.navigation.AlternativesTarget.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindProductAlternativesNavigator(com.renmero.mobile.android.feature.product.alternatives.navigation.ProductAlternativesNavigator impl);

    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.product.details.navigation.ProductDetailsKey.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindProductDetailsRouteNavigator(com.renmero.mobile.android.feature.product.details.navigation.ProductDetailsRouteNavigator impl);

    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.product.fopconfigtool.navigation.FopConfigDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindFopConfigToolNavigator(com.renmero.mobile.android.feature.product.fopconfigtool.navigation.FopConfigToolNavigator impl);

    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.product.recommend.navigation.RecommendDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindRecommendedProductsBottomSheetNavigator(com.renmero.mobile.android.feature.product.recommend.navigation.RecommendedProductsBottomSheetNavigator impl);

    /**
     * Two different ProductDetailsNavigator types are bound: the lib navigation one here through
     * its import, and the feature ui one next by full name. Each gets its own implementation.
     */
    @Binds
    abstract ProductDetailsNavigator bindProductDetailsNavigator(ProductDetailsNavigatorImpl impl);

    @Binds
    abstract com.renmero.mobile.android.feature.product.details.ui.ProductDetailsNavigator bindProductDetailsUiNavigator(com.renmero.mobile.android.feature.product.details.ui.ProductDetailsNavigatorImpl impl);

    @Binds
    abstract ListNavigator bindListNavigator(ProductRangeNavigator impl);
}
