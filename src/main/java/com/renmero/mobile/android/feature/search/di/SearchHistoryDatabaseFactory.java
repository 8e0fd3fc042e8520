/*
 * Static factory for SearchHistoryDatabase: each call has SearchDatabaseModule build a new Room
 * instance from the Context, and a null result is rejected via checkNotNullFromProvides.
 */
package com.renmero.mobile.android.feature.search.di;

import android.content.Context;

import com.renmero.mobile.android.feature.search.entry.model.database.SearchHistoryDatabase;

public abstract class SearchHistoryDatabaseFactory implements dagger.internal.Provider {
    public static SearchHistoryDatabase provideSearchHistoryDatabase(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SearchDatabaseModule.INSTANCE.provideSearchHistoryDatabase(context));
    }
}
