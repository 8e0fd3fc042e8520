/*
 * Supplies the composable page Room database and its DAO to the app-wide Hilt graph. The DAO
 * provider takes the database as its input, so every DAO comes from the one database instance.
 */
package com.renmero.mobile.android.feature.composablepage.di

import android.content.Context
import androidx.room.Room
import com.renmero.mobile.android.feature.composablepage.data.database.ComposablePageDatabase
import com.renmero.mobile.android.feature.composablepage.data.database.dao.ComposablePageDao
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal object ComposablePageDatabaseModule {

    /**
     * Singleton scope means one Room database, stored under this fixed file name, is built per
     * application component and shared by all callers.
     */
    @Provides
    @Singleton
    fun provideComposablePageDatabase(@ApplicationContext context: Context): ComposablePageDatabase =
        Room
            .databaseBuilder(
                context,
                ComposablePageDatabase::class.java,
                "ComposablePageDatabase",
            )
            .build()

    /**
     * Reusable lets Dagger cache the DAO without guaranteeing a single instance. Each DAO still
     * wraps the singleton database.
     */
    @Provides
    @Reusable
    fun provideComposablePageDao(composablePageDatabase: ComposablePageDatabase): ComposablePageDao =
        composablePageDatabase.composablePageDao()
}
