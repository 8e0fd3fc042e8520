/*
 * Dagger module for the order list wiring: OrderListLauncherImpl backs the OrderListLauncher that
 * OrderListNavigator depends on, and that navigator is contributed to a Navigator map.
 */
package com.renmero.mobile.android.feature.order.navigation.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the order list's navigator into ShoppingNavigator's destination map; installed in the application-wide SingletonComponent.
 */
@InstallIn(SingletonComponent::class)
@Module
abstract class OrderNavigatorModule {
    @dagger.Binds
    abstract fun bindOrderListLauncher(impl: com.renmero.mobile.android.feature.order.navigator.OrderListLauncherImpl): com.renmero.mobile.android.feature.order.navigation.OrderListLauncher

    /**
     * Keyed by the OrderHistoryNavigation class through DestinationKey; a second binding with the
     * same key in this component would make Dagger fail with a duplicate map key.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.order.history.navigation.OrderHistoryNavigation::class)
    abstract fun bindOrderListNavigator(impl: com.renmero.mobile.android.feature.order.navigation.OrderListNavigator): com.renmero.mobile.android.core.common.navigation.Navigator
}
