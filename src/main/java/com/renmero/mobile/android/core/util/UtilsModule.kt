/*
 * Hilt bindings installed in the singleton component; neither provider is scoped, so each request
 * runs it again.
 */
package com.renmero.mobile.android.core.util

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlin.random.Random

/** The source of random numbers: Kotlin's default generator. */
@Module
@InstallIn(SingletonComponent::class)
object UtilsModule {

    @Provides
    fun provideRandom(): Random = Random.Default

    /**
     * Hands the injected SystemTimeProvider out wherever a TimeProvider is asked for.
     */
    @Provides
    fun provideTimeProvider(impl: com.renmero.mobile.android.core.util.time.SystemTimeProvider): com.renmero.mobile.android.core.util.time.TimeProvider = impl
}
