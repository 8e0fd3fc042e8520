package com.renmero.mobile.android.analytics.reporters.webanalytics.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Installed in the activity component; declares no bindings.
 */
@Module
@StabilityInferred(parameters = 1)
@InstallIn(ActivityComponent::class)
abstract class PageEventMappersModule
