/*
 * Injected wrapper whose loadRedirects passes the coroutine continuation to
 * SearchRedirectsApi.fetchSearchRedirects and returns its result as is, typed as a list of
 * SearchRedirectDto.
 */
package com.renmero.mobile.android.feature.search.redirects.data;

import kotlin.coroutines.Continuation;

public final class RedirectRepository {
    public static final int $stable;
    public final SearchRedirectsApi dataSource;

    static {
        $stable = 8;
    }

    @javax.inject.Inject
    public RedirectRepository(SearchRedirectsApi dataSource) {
        this.dataSource = dataSource;
    }

    public final Object loadRedirects(Continuation<? super java.util.List<com.renmero.mobile.android.feature.search.redirects.data.dto.SearchRedirectDto>> continuation) {
        return this.dataSource.fetchSearchRedirects(continuation);
    }
}
