package com.renmero.mobile.android.feature.search.di;

import com.renmero.mobile.android.feature.search.entry.model.network.SearchSuggestionsApi;

import retrofit2.a0;

public abstract class SearchEntryApiFactory implements dagger.internal.f {
    /**
     * Static delegate to the module singleton for the search suggestions API.
     */
    public static SearchSuggestionsApi provideEntryApi(a0 retrofit) {
        return (SearchSuggestionsApi) dagger.internal.e.c(SearchApiModule.INSTANCE.provideEntryApi(retrofit));
    }
}
