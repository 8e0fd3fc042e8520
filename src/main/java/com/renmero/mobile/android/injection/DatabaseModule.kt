/*
 * Binds the Room databases for the singleton component and exposes the analytics event DAO. The
 * analytics database is built here with Room; the config cache and search history databases come
 * from calls into their feature modules' own objects. The EventDao binding depends on the
 * analytics database binding, so every DAO comes from that one database.
 */
package com.renmero.mobile.android.injection

import android.content.Context
import androidx.room.Room
import com.renmero.mobile.android.feature.config.data.cache.ConfigCacheDatabase
import com.renmero.mobile.android.feature.config.di.ConfigCacheModule
import com.renmero.mobile.android.feature.search.di.SearchDatabaseModule
import com.renmero.mobile.android.feature.search.entry.model.database.SearchHistoryDatabase
import com.renmero.mobile.android.service.analytics.database.WebAnalyticsDatabase
import com.renmero.mobile.android.service.analytics.database.dao.EventDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The app's Room databases, one instance each for the whole app. The config cache and search
 * history databases are opened as their feature modules open them, under the same names.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object DatabaseModule {

    /**
     * The string is the database file name Room opens; changing it points the app at a different
     * file, and rows stored under the old name stay behind.
     */
    @Provides
    @Singleton
    fun provideWebAnalyticsDatabase(@ApplicationContext context: Context): WebAnalyticsDatabase =
        Room.databaseBuilder(context, WebAnalyticsDatabase::class.java, "WebAnalyticsDatabase").build()

    /**
     * Unscoped: each injection calls eventDao() again, but always on the single
     * WebAnalyticsDatabase, so all DAOs work against the same database.
     */
    @Provides
    fun provideEventDao(webAnalyticsDatabase: WebAnalyticsDatabase): EventDao = webAnalyticsDatabase.eventDao()

    @Provides
    @Singleton
    fun provideConfigCacheDatabase(@ApplicationContext context: Context): ConfigCacheDatabase =
        ConfigCacheModule.INSTANCE.provideDatabase(context)

    @Provides
    @Singleton
    fun provideSearchHistoryDatabase(@ApplicationContext context: Context): SearchHistoryDatabase =
        SearchDatabaseModule.INSTANCE.provideSearchHistoryDatabase(context)
}
