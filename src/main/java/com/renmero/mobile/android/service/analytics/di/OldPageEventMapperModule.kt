/*
 * Installs an abstract Hilt module into the singleton component; its body declares no bindings.
 */
package com.renmero.mobile.android.service.analytics.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class OldPageEventMapperModule {
}
