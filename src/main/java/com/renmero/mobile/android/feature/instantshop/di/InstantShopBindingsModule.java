/*
 * Tells Hilt, app-wide, which instant shop classes answer the shared interfaces and which
 * navigators go in the navigator map. Each @Binds method sends a request for an interface to the
 * implementation class Dagger builds. The IntoMap entries join the multibound Navigator map under
 * a destination class key, and the same key bound anywhere else in the graph fails the build.
 */
package com.renmero.mobile.android.feature.instantshop.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class InstantShopBindingsModule {
    /**
     * The to-basket navigator is filed under the InstantShopNoOpNavigator class key, so a lookup
     * by that key returns it.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.feature.instantshop.navigation.InstantShopNoOpNavigator.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindInstantShopToBasketNavigator(com.renmero.mobile.android.feature.instantshop.navigation.InstantShopToBasketNavigator impl);

    /**
     * Lookups by InstantShopNavigationEntry get the bottom sheet navigator.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.instantshop.navigation.InstantShopNavigationEntry.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindInstantShopBottomSheetNavigator(com.renmero.mobile.android.feature.instantshop.navigation.InstantShopBottomSheetNavigator impl);

    /**
     * InstantShopStatusUseCase answers both this interface and IsInstantShopAvailableUseCase
     * below, so it must implement both or the graph does not compile.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.instantshop.domain.usecase.InstantShopStateUseCase bindInstantShopStateUseCase(com.renmero.mobile.android.feature.instantshop.domain.usecase.InstantShopStatusUseCase impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.instantshop.ui.InstantShopScreen bindInstantShopScreen(com.renmero.mobile.android.feature.instantshop.ui.InstantShopScreenProviderImpl impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.instantshop.analytics.InstantShopAnalytics bindInstantShopAnalytics(com.renmero.mobile.android.feature.instantshop.analytics.SmartShopAnalyticsTracker impl);

    @Binds
    public abstract com.renmero.mobile.android.core.common.domain.usecase.IsInstantShopAvailableUseCase bindIsInstantShopAvailableUseCase(com.renmero.mobile.android.feature.instantshop.domain.usecase.InstantShopStatusUseCase impl);
}
