/*
 * Hilt module that builds the search feature's Retrofit service interfaces from the shared
 * Retrofit instance. It covers natural-language search, redirects, product results and
 * suggestions. Each method calls retrofit.create on its interface class and casts the proxy it
 * gets back.
 */
package com.renmero.mobile.android.feature.search.di;

import com.renmero.mobile.android.feature.search.entry.model.network.SearchSuggestionsApi;
import com.renmero.mobile.android.feature.search.nlsearch.data.NLSearchApi;
import com.renmero.mobile.android.feature.search.redirects.data.SearchRedirectsApi;
import com.renmero.mobile.android.feature.search.results.data.datasource.network.ProductSearchService;

import retrofit2.Retrofit;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class SearchApiModule {
    public static final SearchApiModule INSTANCE = new SearchApiModule();

    @dagger.Provides
    public final NLSearchApi provideNlSearchApi(Retrofit retrofit) {
        // None of these methods carries a scope annotation, so each injection gets a newly created
        // proxy.
        Object api = retrofit.create(NLSearchApi.class);
        return (NLSearchApi) api;
    }

    @dagger.Provides
    public final SearchRedirectsApi provideRedirectsApi(Retrofit retrofit) {
        Object api = retrofit.create(SearchRedirectsApi.class);
        return (SearchRedirectsApi) api;
    }

    @dagger.Provides
    public final ProductSearchService provideResultsApi(Retrofit retrofit) {
        Object api = retrofit.create(ProductSearchService.class);
        return (ProductSearchService) api;
    }

    /**
     * Reached through SearchEntryApiFactory, which calls it on INSTANCE.
     */
    public final SearchSuggestionsApi provideEntryApi(Retrofit retrofit) {
        Object api = retrofit.create(SearchSuggestionsApi.class);
        return (SearchSuggestionsApi) api;
    }
}
