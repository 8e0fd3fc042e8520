/*
 * Builds the Room database stored under the name "WebAnalyticsDatabase" and hands out its
 * AnalyticsDao.
 */
package com.renmero.mobile.android.feature.analytics.di;

import android.content.Context;

import androidx.room.Room;

import com.renmero.mobile.android.feature.analytics.database.AnalyticsDao;
import com.renmero.mobile.android.feature.analytics.database.WebAnalyticsDatabase;

public final class DatabaseModule {
    public static final DatabaseModule INSTANCE = new DatabaseModule();

    public final WebAnalyticsDatabase provideDatabase(Context context) {
        // Each call builds a new Room instance over the same database file.
        return Room.databaseBuilder(context, WebAnalyticsDatabase.class, "WebAnalyticsDatabase").build();
    }

    public final AnalyticsDao provideAnalyticsDao(WebAnalyticsDatabase database) {
        // The DAO comes from the database passed in, so it works on whichever instance the caller
        // holds.
        return database.analyticsDao();
    }
}
