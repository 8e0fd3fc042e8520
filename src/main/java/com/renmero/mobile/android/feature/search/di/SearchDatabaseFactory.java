/*
 * Static factory for SearchDatabase: it delegates to SearchDatabaseModule.provideSearchDatabase
 * with the given Context and throws via checkNotNullFromProvides if the result is null.
 */
package com.renmero.mobile.android.feature.search.di;

import android.content.Context;

import com.renmero.mobile.android.feature.search.redirects.data.SearchDatabase;

public abstract class SearchDatabaseFactory implements dagger.internal.Provider {
    public static SearchDatabase provideSearchDatabase(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SearchDatabaseModule.INSTANCE.provideSearchDatabase(context));
    }
}
