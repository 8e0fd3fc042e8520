/*
 * Hilt module in the singleton component that wires the experiment feature's storage and network
 * access. One Room database is shared app-wide, the DAO is taken from that instance, and the API
 * is built from an injected Retrofit.
 */
package com.renmero.mobile.android.feature.experiment.di

import android.content.Context
import androidx.room.Room
import com.renmero.mobile.android.feature.experiment.data.local.ExperimentDatabase
import com.renmero.mobile.android.feature.experiment.data.local.dao.ExperimentDao
import com.renmero.mobile.android.feature.experiment.data.network.ExperimentApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
internal object ExperimentModule {

  @Provides
  fun provideExperimentDao(database: ExperimentDatabase): ExperimentDao = database.getExperimentDao()

  /**
   * Singleton scope gives every DAO request the same database. If the schema version changes and
   * no migration exists, the destructive fallback drops and rebuilds the tables, so stored rows
   * are lost.
   */
  @Provides
  @Singleton
  fun provideExperimentDatabase(@ApplicationContext context: Context): ExperimentDatabase =
    Room.databaseBuilder(context, ExperimentDatabase::class.java, "ExperimentDatabase").fallbackToDestructiveMigration().build()

  /**
   * Unscoped, so every injection point asks the injected Retrofit to create an implementation.
   */
  @Provides
  fun provideExperimentApi(retrofit: Retrofit): ExperimentApi = retrofit.create(ExperimentApi::class.java)
}
