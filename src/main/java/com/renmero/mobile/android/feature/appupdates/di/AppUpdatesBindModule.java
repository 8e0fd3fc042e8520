/*
 * Two unscoped Dagger providers for the singleton component. One returns a fresh
 * AppUpdateNavigator as the lib AppUpdatesNavigator; the other builds the update use case from
 * three version checkers and the build info.
 */
package com.renmero.mobile.android.feature.appupdates.di;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.feature.appupdates.checker.MinimumVersionChecker;
import com.renmero.mobile.android.feature.appupdates.checker.RequiredUpdateChecker;
import com.renmero.mobile.android.feature.appupdates.checker.SoonUnsupportedChecker;
import com.renmero.mobile.android.feature.appupdates.navigation.AppUpdateNavigator;
import com.renmero.mobile.android.feature.appupdates.usecase.AppUpdatesUseCase;
import com.renmero.mobile.android.lib.appupdates.navigation.AppUpdatesNavigator;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * The update screen's navigator (it has no fields, so a new one per injection does) and the update check over the
 * checkers AppUpdatesModule lists.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class AppUpdatesBindModule {
    @Provides
    public static AppUpdatesNavigator provideAppUpdatesNavigator() {
        return new AppUpdateNavigator();
    }

    @Provides
    public static com.renmero.mobile.android.lib.appupdates.usecase.AppUpdatesUseCase provideAppUpdatesUseCase(
        MinimumVersionChecker minimumVersionChecker,
        SoonUnsupportedChecker soonUnsupportedChecker,
        RequiredUpdateChecker requiredUpdateChecker,
        AppBuildInfo versionInfo
    ) {
        // The injected checkers and build info go through AppUpdatesModule.providers. The feature
        // AppUpdatesUseCase built from that result is returned as the lib.appupdates
        // AppUpdatesUseCase type, which shares only the simple name.
        return new AppUpdatesUseCase(AppUpdatesModule.providers.providers(minimumVersionChecker, soonUnsupportedChecker, requiredUpdateChecker, versionInfo));
    }
}
