package com.renmero.mobile.android.feature.search.di;

import com.renmero.mobile.android.feature.search.results.data.datasource.network.ProductSearchService;

import retrofit2.a0;

public abstract class SearchResultsApiFactory implements dagger.internal.f {
    /**
     * Static delegate to the module singleton for the product search results service.
     */
    public static ProductSearchService provideResultsApi(a0 retrofit) {
        return (ProductSearchService) dagger.internal.e.c(SearchApiModule.INSTANCE.provideResultsApi(retrofit));
    }
}
