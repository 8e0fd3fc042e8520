package com.renmero.mobile.android.feature.recipes.data.db;

import androidx.room.RoomDatabase;

/**
 * Recipe search history store (one table, RecipeSearchHistory). Room builds it through
 * RecipeSearchDatabase_Impl.
 */
public abstract class RecipeSearchDatabase extends RoomDatabase {

    public abstract RecipeSearchDao searchHistoryDao();
}
