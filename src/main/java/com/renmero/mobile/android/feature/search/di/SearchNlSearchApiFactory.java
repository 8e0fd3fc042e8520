/*
 * Static factory for NLSearchApi: it gets the Retrofit proxy from
 * SearchApiModule.provideNlSearchApi and throws via checkNotNullFromProvides on null.
 */
package com.renmero.mobile.android.feature.search.di;

import com.renmero.mobile.android.feature.search.nlsearch.data.NLSearchApi;

import retrofit2.Retrofit;

public abstract class SearchNlSearchApiFactory implements dagger.internal.Provider {
    public static NLSearchApi provideNlSearchApi(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SearchApiModule.INSTANCE.provideNlSearchApi(retrofit));
    }
}
