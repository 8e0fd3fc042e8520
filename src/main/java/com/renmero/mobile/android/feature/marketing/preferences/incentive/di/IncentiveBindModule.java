/*
 * Binds the marketing incentive check and adds the marketing incentive navigator to the navigator
 * map under IncentiveDestination.
 */
package com.renmero.mobile.android.feature.marketing.preferences.incentive.di;

import com.renmero.mobile.android.feature.marketing.preferences.incentive.domain.MarketingConsentDialogUseCase;
import com.renmero.mobile.android.lib.marketing.preferences.incentive.domain.IncentiveEnabledCheck;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class IncentiveBindModule {
    @Binds
    abstract IncentiveEnabledCheck bindIncentiveEnabledCheck(MarketingConsentDialogUseCase impl);

    /** MainActivity's marketing incentive route (IncentiveNavigationArgs) in the navigator map. */
    @dagger.Provides @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.marketing.preferences.incentive.navigation.IncentiveDestination.class)
    static com.renmero.mobile.android.core.common.navigation.Navigator provideMarketingIncentiveNavigator() {
        // Unscoped, so each lookup builds a new navigator around a new IncentiveNavigationImpl,
        // which is made here by hand rather than injected.
        return new com.renmero.mobile.android.feature.marketing.preferences.incentive.navigation.MarketingIncentiveNavigator(new com.renmero.mobile.android.feature.marketing.preferences.incentive.navigation.IncentiveNavigationImpl());
    }
}
