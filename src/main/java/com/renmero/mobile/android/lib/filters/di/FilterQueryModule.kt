/*
 * Hilt module that supplies FilterQueryBuilder to injections in the app-wide component.
 */
package com.renmero.mobile.android.lib.filters.di

import com.renmero.mobile.android.lib.filters.data.FilterQueryBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object FilterQueryModule {
    @Provides
    fun provideFilterQueryBuilder(): FilterQueryBuilder = FilterQueryBuilder
}
