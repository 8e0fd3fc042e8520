/*
 * Hilt module in the singleton component that puts the refunds navigator into the multibound
 * Navigator map under the SelfServiceRefundRoute class key. Looking up that key yields
 * SelfServiceRefundsNavigator.
 */
package com.renmero.mobile.android.feature.selfservicerefunds.navigation.di

import com.renmero.mobile.android.core.common.navigation.DestinationKey
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.feature.selfservicerefunds.navigation.SelfServiceRefundsLauncher
import com.renmero.mobile.android.feature.selfservicerefunds.navigation.SelfServiceRefundsNavigator
import com.renmero.mobile.android.lib.selfservicerefunds.navigation.SelfServiceRefundRoute
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

/**
 * The self-service refunds route's navigator in the navigator map, on the refunds launcher.
 */
@Module
@InstallIn(SingletonComponent::class)
object SelfServiceRefundNavigationModule {
    /**
     * Unscoped, so Dagger calls this each time the map is built. The launcher has no fields, so
     * fresh instances behave the same.
     */
    @Provides
    @IntoMap
    @DestinationKey(SelfServiceRefundRoute::class)
    fun selfServiceRefundsNavigator(): Navigator = SelfServiceRefundsNavigator(SelfServiceRefundsLauncher())
}
