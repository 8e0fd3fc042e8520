/*
 * Static factory for SearchRedirectsApi: it gets the Retrofit proxy from
 * SearchApiModule.provideRedirectsApi and throws via checkNotNullFromProvides on null.
 */
package com.renmero.mobile.android.feature.search.di;

import com.renmero.mobile.android.feature.search.redirects.data.SearchRedirectsApi;

import retrofit2.Retrofit;

public abstract class SearchRedirectsApiFactory implements dagger.internal.Provider {
    public static SearchRedirectsApi provideRedirectsApi(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SearchApiModule.INSTANCE.provideRedirectsApi(retrofit));
    }
}
