/*
 * Exposes the singleton component's HiltWorkerFactory to code that Hilt cannot inject directly.
 */
package com.renmero.mobile.android

import androidx.hilt.work.HiltWorkerFactory
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface HiltWorkerFactoryEntryPoint {
    fun getWorkerFactory(): HiltWorkerFactory
}
