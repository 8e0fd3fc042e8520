/*
 * Static factory for ProductSearchService: it gets the Retrofit proxy from
 * SearchApiModule.provideResultsApi and throws via checkNotNullFromProvides when that proxy is
 * null.
 */
package com.renmero.mobile.android.feature.search.di;

import com.renmero.mobile.android.feature.search.results.data.datasource.network.ProductSearchService;

import retrofit2.Retrofit;

public abstract class SearchResultsApiFactory implements dagger.internal.Provider {
    public static ProductSearchService provideResultsApi(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SearchApiModule.INSTANCE.provideResultsApi(retrofit));
    }
}
