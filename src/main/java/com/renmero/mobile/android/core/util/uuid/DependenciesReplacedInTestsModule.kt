package com.renmero.mobile.android.core.util.uuid

import android.content.Context
import android.content.pm.PackageManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * Bindings that tests replace: the UUID provider and the package manager (taken from the
 * application context, as [UuidModule] takes it).
 */
@Module
@InstallIn(SingletonComponent::class)
object DependenciesReplacedInTestsModule {

    @Provides
    fun provideUuidProvider(impl: UuidProviderImpl): UuidProvider = impl

    @Provides
    fun packageManager(@ApplicationContext context: Context): PackageManager =
        UuidModule.INSTANCE.providePackageManager(context)
}
