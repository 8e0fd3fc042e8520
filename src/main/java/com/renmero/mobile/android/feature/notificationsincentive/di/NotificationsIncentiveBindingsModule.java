/*
 * Supplies the notifications incentive's navigator as the lib IncentiveNavigator. A separate
 * handler fills the navigator map entry for DefaultIncentiveDestination. The module also binds the
 * eligibility checker.
 */
package com.renmero.mobile.android.feature.notificationsincentive.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class NotificationsIncentiveBindingsModule {
    @dagger.Binds
    abstract com.renmero.mobile.android.lib.notificationsincentive.navigation.IncentiveNavigator bindIncentiveNavigator(com.renmero.mobile.android.feature.notificationsincentive.navigation.NotificationsIncentiveNavigator impl);

    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.notificationsincentive.navigation.DefaultIncentiveDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindNotificationsIncentiveNavigationHandler(com.renmero.mobile.android.feature.notificationsincentive.navigation.NotificationsIncentiveNavigationHandler impl);

    /**
     * Both types are named IncentiveEligibilityChecker, so full names keep the lib interface apart
     * from the feature class.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.notificationsincentive.domain.IncentiveEligibilityChecker bindIncentiveEligibilityChecker(com.renmero.mobile.android.feature.notificationsincentive.domain.IncentiveEligibilityChecker impl);
}
