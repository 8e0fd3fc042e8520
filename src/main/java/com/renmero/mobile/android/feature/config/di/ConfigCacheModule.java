/*
 * Hilt singleton-component module that builds the Room configuration cache database and exposes
 * that database's property DAO as the ConfigCache binding.
 */
package com.renmero.mobile.android.feature.config.di;

import android.content.Context;

import androidx.room.Room;

import com.renmero.mobile.android.feature.config.data.cache.ConfigCache;
import com.renmero.mobile.android.feature.config.data.cache.ConfigCacheDatabase;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class ConfigCacheModule {

    public static final ConfigCacheModule INSTANCE = new ConfigCacheModule();

    /**
     * Reached through ConfigCacheModule_ProvideDatabaseFactory; each call builds a new Room
     * database under the name ConfigCacheDatabase.
     */
    public ConfigCacheDatabase provideDatabase(Context context) {
        return Room.databaseBuilder(context, ConfigCacheDatabase.class, "ConfigCacheDatabase").build();
    }

    @dagger.Provides
    public ConfigCache provideDao(ConfigCacheDatabase db) {
        return db.getPropertyDao();
    }
}
