package com.renmero.mobile.android.core.util.coroutines

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** The app's coroutine dispatchers and scopes, one set for the whole app, built by [CoroutineModule]. */
@Module
@InstallIn(SingletonComponent::class)
object CoroutinesModule {

    @Provides
    @Singleton
    fun provideCoroutineDispatcher(): AppCoroutinesDispatchers = CoroutineModule.instance.createDispatchers()

    @Provides
    @Singleton
    fun provideCoroutineScopes(dispatchers: AppCoroutinesDispatchers): AppCoroutinesScope =
        CoroutineModule.instance.createScopes(dispatchers)
}
