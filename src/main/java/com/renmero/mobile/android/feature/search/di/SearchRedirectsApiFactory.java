package com.renmero.mobile.android.feature.search.di;

import com.renmero.mobile.android.feature.search.redirects.data.SearchRedirectsApi;

import retrofit2.a0;

public abstract class SearchRedirectsApiFactory implements dagger.internal.f {
    /**
     * Static delegate to the module singleton for the search redirects API.
     */
    public static SearchRedirectsApi provideRedirectsApi(a0 retrofit) {
        return (SearchRedirectsApi) dagger.internal.e.c(SearchApiModule.INSTANCE.provideRedirectsApi(retrofit));
    }
}
