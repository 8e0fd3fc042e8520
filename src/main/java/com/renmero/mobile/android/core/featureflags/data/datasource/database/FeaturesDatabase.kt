/*
 * Room database at version 1 that holds the FeatureServer and FeatureUser tables and exposes one
 * DAO for each.
 */
package com.renmero.mobile.android.core.featureflags.data.datasource.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [FeatureServer::class, FeatureUser::class], version = 1)
abstract class FeaturesDatabase: RoomDatabase() {

    abstract fun featureServerDao(): FeatureServerDao

    abstract fun featureUserDao(): FeatureFlagsStorageDao

    companion object
}
