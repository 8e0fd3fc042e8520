/*
 * An empty Hilt module installed in ActivityComponent; it declares no bindings.
 */
package com.renmero.mobile.android.analytics.reporters.webanalytics.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
abstract class PageEventMappersModule
