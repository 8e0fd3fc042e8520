package com.renmero.mobile.android.feature.search.nlsearch.di;

import com.renmero.mobile.android.feature.search.nlsearch.domain.NLSearchSuggestionsProvider;
import com.renmero.mobile.android.lib.search.suggestions.SearchSuggestionsSource;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The natural-language search suggestions that the toolbar and the search entry take. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class NLSearchBindModule {
    @Binds
    public abstract SearchSuggestionsSource bindSearchSuggestionsSource(NLSearchSuggestionsProvider impl);
}
