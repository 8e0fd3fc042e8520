package com.renmero.mobile.android.feature.queue.di

import android.os.Looper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The queue check runs its callbacks on the main thread's looper. */
@Module
@InstallIn(SingletonComponent::class)
object QueueModule {

    @Provides
    fun provideLooper(): Looper = Looper.getMainLooper()
}
