/*
 * A Hilt module installed in the singleton component that binds AdvertisementAnalyticsTracker as
 * the implementation supplied wherever AdvertisementAnalytics is injected.
 */
package com.renmero.mobile.android.lib.advertisement.analytics.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Binds the advertisement analytics tracker as lib AdvertisementAnalytics.
 */
@Module
@InstallIn(dagger.hilt.components.SingletonComponent::class)
abstract class AdvertisementAnalyticsModule {
    @dagger.Binds
    abstract fun bindAdvertisementAnalytics(tracker: com.renmero.mobile.android.feature.advertisement.analytics.AdvertisementAnalyticsTracker): com.renmero.mobile.android.lib.advertisement.analytics.AdvertisementAnalytics
}
