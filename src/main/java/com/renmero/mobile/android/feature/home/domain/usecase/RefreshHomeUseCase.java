/*
 * Implements FetchHomeSectionsUseCase by calling HomeDataSource.fetchHomeSections whatever the
 * login state, unlike ConditionalHomeUseCase, which may fall back to banners. The continuation is
 * passed straight through.
 */
package com.renmero.mobile.android.feature.home.domain.usecase;

import com.renmero.mobile.android.lib.home.data.HomeDataSource;
import com.renmero.mobile.android.lib.home.domain.usecase.FetchHomeSectionsUseCase;

import kotlin.coroutines.Continuation;

public final class RefreshHomeUseCase implements FetchHomeSectionsUseCase {
    public final HomeDataSource repository;

    public RefreshHomeUseCase(HomeDataSource homeDataSource) {
        homeDataSource.getClass();
        this.repository = homeDataSource;
    }

    @Override // com.renmero.mobile.android.lib.home.domain.usecase.FetchHomeSectionsUseCase
    public Object invoke(Continuation continuation) {
        return this.repository.fetchHomeSections(continuation);
    }
}
