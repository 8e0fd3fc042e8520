/*
 * Hilt singleton-component module that binds the promotion feature's implementations to their
 * interfaces and adds two navigators to the Navigator map keyed by destination class.
 */
package com.renmero.mobile.android.feature.promotion.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class PromotionBindingsModule {
    @dagger.Binds
    abstract com.renmero.mobile.android.lib.promotion.navigation.PromotionLauncher bindPromotionLauncher(com.renmero.mobile.android.feature.promotion.navigation.PromotionFragmentNavigator impl);

    /**
     * IntoMap with DestinationKey puts this adapter into the Navigator map under
     * PromotionDetailTarget; a second binding under the same key would make Dagger reject the
     * graph.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.promotion.navigation.PromotionDetailTarget.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindPromotionNavigatorAdapter(com.renmero.mobile.android.feature.promotion.navigation.PromotionNavigatorAdapter impl);

    /**
     * Same map, keyed by PromotionNavigationTarget, so each target class resolves to its own
     * navigator.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.promotion.navigation.PromotionNavigationTarget.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindPromotionNavigator(com.renmero.mobile.android.feature.promotion.navigation.PromotionNavigator impl);

    /**
     * Public, unlike the other bindings here; the binding works the same either way.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.promotion.ui.PromotionComposable bindPromotionComposable(com.renmero.mobile.android.feature.promotion.ui.coupons.CouponContentProviderImpl impl);

    @Binds
    abstract com.renmero.mobile.android.feature.promotion.domain.PromotionRepository bindPromotionRepository(com.renmero.mobile.android.feature.promotion.data.PromotionRepositoryImpl impl);

    @Binds
    abstract com.renmero.mobile.android.feature.promotion.domain.PromotionPreferences bindPromotionPreferences(com.renmero.mobile.android.feature.promotion.data.PromotionPreferencesStore impl);
}
