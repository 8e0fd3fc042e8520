package com.renmero.mobile.android.feature.settings.di

import android.content.Context
import com.renmero.mobile.android.feature.toptabs.data.datasource.local.TopTabsDatabase
import com.renmero.mobile.android.feature.toptabs.data.datasource.local.dao.TopTabsDao
import com.renmero.mobile.android.feature.toptabs.data.datasource.network.TopTabsApi
import com.renmero.mobile.android.feature.toptabs.di.TopTabsModule
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.create

/**
 * The top tabs that the settings screen edits: their Room database (opened as the top tabs
 * feature opens it), its DAO, and the Retrofit client of the tabs endpoint.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object TopTabsSettingsModule {

    @Provides
    @Singleton
    fun provideTopTabsDatabase(@ApplicationContext context: Context): TopTabsDatabase =
        TopTabsModule.INSTANCE.provideDatabase(context)

    @Provides
    fun provideTopTabsDao(topTabsDatabase: TopTabsDatabase): TopTabsDao =
        TopTabsModule.INSTANCE.provideTopTabsDao(topTabsDatabase)

    @Provides
    fun provideTopTabsRestClient(retrofit: Retrofit): TopTabsApi = retrofit.create()
}
