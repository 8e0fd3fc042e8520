package com.renmero.mobile.android.lib.product.analytics.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so any binding added here lives as long as the application.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ProductAnalyticsModule {}
