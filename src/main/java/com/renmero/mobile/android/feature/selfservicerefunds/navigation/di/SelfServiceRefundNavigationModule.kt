package com.renmero.mobile.android.feature.selfservicerefunds.navigation.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings; it is installed in the singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class SelfServiceRefundNavigationModule
