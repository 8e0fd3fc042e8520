/*
 * Declares an empty Hilt module in the activity-retained component, so it adds no bindings.
 */
package com.renmero.mobile.android.feature.composablepage.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

@Module
@InstallIn(ActivityRetainedComponent::class)
abstract class ComposablePageDataModule {
}
