/*
 * Binds CoroutineScope to GlobalScope in the singleton component. Coroutines launched through an
 * injected scope are therefore not cancelled with any screen or component lifecycle.
 */
package com.renmero.mobile.android.service.analytics.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

@Module
@InstallIn(SingletonComponent::class)
object GlobalScopeModule {

    @Provides
    fun provideCoroutineScope(): CoroutineScope = GlobalScope
}
