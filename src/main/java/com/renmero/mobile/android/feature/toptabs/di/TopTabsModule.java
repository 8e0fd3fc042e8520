/*
 * Supplies the Room database, under the file name TopTabsDatabase, and its DAO, through one shared
 * INSTANCE that the static factories call.
 */
package com.renmero.mobile.android.feature.toptabs.di;

import android.content.Context;

import androidx.room.Room;

import com.renmero.mobile.android.feature.toptabs.data.datasource.local.TopTabsDatabase;
import com.renmero.mobile.android.feature.toptabs.data.datasource.local.dao.TopTabsDao;

public final class TopTabsModule {
    public static final TopTabsModule INSTANCE = new TopTabsModule();

    public final TopTabsDatabase provideDatabase(Context context) {
        // With destructive migration, a schema version change that has no migration drops and
        // recreates the tables, so cached tabs are lost.
        return Room.databaseBuilder(context, TopTabsDatabase.class, "TopTabsDatabase").fallbackToDestructiveMigration().build();
    }

    public final TopTabsDao provideTopTabsDao(TopTabsDatabase database) {
        return database.topTabsDao();
    }
}
