package com.renmero.mobile.android.feature.user.analytics.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module
import dagger.hilt.InstallIn

/**
 * Abstract, so Dagger never instantiates it; it declares no bindings.
 */
@Module
@StabilityInferred(parameters = 1)
@InstallIn
abstract class RegistrationEventAnalyticsModule
