package com.renmero.mobile.android.feature.order.navigation.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings; it is installed in the application-wide SingletonComponent.
 */
@InstallIn(SingletonComponent::class)
@Module
abstract class OrderNavigatorModule
