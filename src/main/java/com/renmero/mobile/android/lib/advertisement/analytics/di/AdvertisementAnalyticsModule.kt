package com.renmero.mobile.android.lib.advertisement.analytics.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Empty module: it binds nothing in the component it is installed in.
 */
@Module
@InstallIn
abstract class AdvertisementAnalyticsModule
