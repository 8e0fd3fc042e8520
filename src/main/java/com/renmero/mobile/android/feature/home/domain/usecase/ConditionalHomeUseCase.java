/*
 * Chooses which home content to fetch from the login state. AuthPreferences is read on every call,
 * so a login or logout between calls changes the source used.
 */
package com.renmero.mobile.android.feature.home.domain.usecase;

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences;
import com.renmero.mobile.android.lib.home.data.HomeDataSource;
import com.renmero.mobile.android.lib.home.domain.usecase.FetchHomeBannersUseCase;

import kotlin.coroutines.Continuation;

public final class ConditionalHomeUseCase implements FetchHomeBannersUseCase {
    public final HomeDataSource repository;
    public final AuthPreferences preferences;

    public ConditionalHomeUseCase(HomeDataSource homeDataSource, AuthPreferences authPreferences) {
        homeDataSource.getClass();
        authPreferences.getClass();
        this.repository = homeDataSource;
        this.preferences = authPreferences;
    }

    @Override // com.renmero.mobile.android.lib.home.domain.usecase.FetchHomeBannersUseCase
    public Object invoke(Continuation continuation) {
        // Logged-in users get fetchHomeSections and everyone else gets fetchHomeBanners. The
        // continuation is forwarded unchanged, so this suspends, returns or fails exactly as the
        // chosen data source call does.
        return this.preferences.isLoggedIn() ? this.repository.fetchHomeSections(continuation) : this.repository.fetchHomeBanners(continuation);
    }
}
