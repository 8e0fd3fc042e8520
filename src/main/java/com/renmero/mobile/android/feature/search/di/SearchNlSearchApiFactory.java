package com.renmero.mobile.android.feature.search.di;

import com.renmero.mobile.android.feature.search.nlsearch.data.NLSearchApi;

import retrofit2.a0;

public abstract class SearchNlSearchApiFactory implements dagger.internal.f {
    /**
     * Static delegate to the module singleton for the natural-language search API.
     */
    public static NLSearchApi provideNlSearchApi(a0 retrofit) {
        return (NLSearchApi) dagger.internal.e.c(SearchApiModule.INSTANCE.provideNlSearchApi(retrofit));
    }
}
