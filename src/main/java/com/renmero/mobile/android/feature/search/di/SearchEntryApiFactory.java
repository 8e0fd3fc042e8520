/*
 * Static factory for SearchSuggestionsApi: it calls SearchApiModule.provideEntryApi on the
 * module's INSTANCE and throws via checkNotNullFromProvides if that returns null.
 */
package com.renmero.mobile.android.feature.search.di;

import com.renmero.mobile.android.feature.search.entry.model.network.SearchSuggestionsApi;

import retrofit2.Retrofit;

public abstract class SearchEntryApiFactory implements dagger.internal.Provider {
    public static SearchSuggestionsApi provideEntryApi(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SearchApiModule.INSTANCE.provideEntryApi(retrofit));
    }
}
