/*
 * Hilt module that opens the search feature's Room databases and hands out the history DAO.
 * SearchDatabase is built in the file named search_database and is scoped as a singleton, so the
 * app shares one instance. The history DAO comes from whichever SearchHistoryDatabase is injected.
 */
package com.renmero.mobile.android.feature.search.di;

import android.content.Context;

import androidx.room.Room;

import com.renmero.mobile.android.feature.search.entry.model.database.SearchHistoryDatabase;
import com.renmero.mobile.android.feature.search.entry.model.database.dao.SearchEntryDao;
import com.renmero.mobile.android.feature.search.redirects.data.SearchDatabase;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class SearchDatabaseModule {
    public static final SearchDatabaseModule INSTANCE = new SearchDatabaseModule();

    @dagger.Provides
    @javax.inject.Singleton
    public final SearchDatabase provideSearchDatabase(@dagger.hilt.android.qualifiers.ApplicationContext Context context) {
        return Room.databaseBuilder(context, SearchDatabase.class, "search_database").build();
    }

    @dagger.Provides
    public final SearchEntryDao provideSearchHistoryDao(SearchHistoryDatabase searchHistoryDatabase) {
        return searchHistoryDatabase.searchHistoryDao();
    }

    /**
     * Builds a new SearchHistoryDatabase in the file named SearchHistoryDatabase on each call;
     * SearchHistoryDatabaseFactory calls it.
     */
    public final SearchHistoryDatabase provideSearchHistoryDatabase(Context context) {
        return Room.databaseBuilder(context, SearchHistoryDatabase.class, "SearchHistoryDatabase").build();
    }
}
