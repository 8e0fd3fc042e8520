package com.renmero.mobile.android.feature.search.di;

import android.content.Context;

import com.renmero.mobile.android.feature.search.redirects.data.SearchDatabase;

public abstract class SearchDatabaseFactory implements dagger.internal.f {
    /**
     * Static delegate to the module singleton for the redirects search database.
     */
    public static SearchDatabase provideSearchDatabase(Context context) {
        return (SearchDatabase) dagger.internal.e.c(SearchDatabaseModule.INSTANCE.provideSearchDatabase(context));
    }
}
