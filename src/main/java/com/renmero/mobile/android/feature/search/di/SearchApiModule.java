package com.renmero.mobile.android.feature.search.di;

import com.renmero.mobile.android.feature.search.entry.model.network.SearchSuggestionsApi;
import com.renmero.mobile.android.feature.search.nlsearch.data.NLSearchApi;
import com.renmero.mobile.android.feature.search.redirects.data.SearchRedirectsApi;
import com.renmero.mobile.android.feature.search.results.data.datasource.network.ProductSearchService;

import retrofit2.a0;

/**
 * One provider per search endpoint interface, each built from the same injected retrofit instance.
 */
public final class SearchApiModule {
    public static final SearchApiModule INSTANCE = new SearchApiModule();

    public final NLSearchApi provideNlSearchApi(a0 retrofit) {
        Object api = retrofit.b(NLSearchApi.class);
        return (NLSearchApi) api;
    }

    public final SearchRedirectsApi provideRedirectsApi(a0 retrofit) {
        Object api = retrofit.b(SearchRedirectsApi.class);
        return (SearchRedirectsApi) api;
    }

    public final ProductSearchService provideResultsApi(a0 retrofit) {
        Object api = retrofit.b(ProductSearchService.class);
        return (ProductSearchService) api;
    }

    /**
     * Supplies the suggestions API. The method name follows the entry package, not the returned
     * type.
     */
    public final SearchSuggestionsApi provideEntryApi(a0 retrofit) {
        Object api = retrofit.b(SearchSuggestionsApi.class);
        return (SearchSuggestionsApi) api;
    }
}
