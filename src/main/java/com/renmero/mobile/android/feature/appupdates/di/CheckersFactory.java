/*
 * Static entry point that builds the checker list by delegating to AppUpdatesModule.providers. It
 * passes the result through Dagger's Preconditions.checkNotNullFromProvides, which rejects a null
 * list with an exception, and it keeps the argument order and list order of
 * AppUpdateProviders.providers.
 */
package com.renmero.mobile.android.feature.appupdates.di;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.feature.appupdates.checker.MinimumVersionChecker;
import com.renmero.mobile.android.feature.appupdates.checker.RequiredUpdateChecker;
import com.renmero.mobile.android.feature.appupdates.checker.SoonUnsupportedChecker;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

public abstract class CheckersFactory implements Provider {
    public static List providers(
        MinimumVersionChecker minimumVersionChecker,
        SoonUnsupportedChecker soonUnsupportedChecker,
        RequiredUpdateChecker requiredUpdateChecker,
        AppBuildInfo versionInfo
    ) {
        return Preconditions.checkNotNullFromProvides(AppUpdatesModule.providers.providers(minimumVersionChecker, soonUnsupportedChecker, requiredUpdateChecker, versionInfo));
    }
}
