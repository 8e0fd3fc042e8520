/*
 * Loads the home shortcuts by forwarding the coroutine continuation to
 * HomeDataSource.fetchHomeShortcuts. It adds no filtering or caching, so results and failures come
 * straight from the data source.
 */
package com.renmero.mobile.android.feature.home.domain.usecase;

import com.renmero.mobile.android.lib.home.data.HomeDataSource;

import kotlin.coroutines.Continuation;

public final class LoadHomeUseCase {
    public static final int MAX_CACHE_SIZE;
    public final HomeDataSource repository;

    static {
        MAX_CACHE_SIZE = 8;
    }

    public LoadHomeUseCase(HomeDataSource homeDataSource) {
        homeDataSource.getClass();
        this.repository = homeDataSource;
    }

    public final Object load(Continuation continuation) {
        return this.repository.fetchHomeShortcuts(continuation);
    }
}
