/*
 * Static factory for SearchEntryDao: it takes the DAO from the given SearchHistoryDatabase through
 * SearchDatabaseModule.provideSearchHistoryDao and throws via checkNotNullFromProvides when the
 * DAO is null.
 */
package com.renmero.mobile.android.feature.search.di;

import com.renmero.mobile.android.feature.search.entry.model.database.SearchHistoryDatabase;
import com.renmero.mobile.android.feature.search.entry.model.database.dao.SearchEntryDao;

public abstract class SearchHistoryDaoFactory implements dagger.internal.Provider {
    public static SearchEntryDao provideSearchHistoryDao(SearchHistoryDatabase searchHistoryDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SearchDatabaseModule.INSTANCE.provideSearchHistoryDao(searchHistoryDatabase));
    }
}
