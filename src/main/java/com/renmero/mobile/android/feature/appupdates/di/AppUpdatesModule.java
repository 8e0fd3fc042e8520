/*
 * Assembles the ordered list of update checkers. providers puts the result of enabledCheckers in
 * front of the minimum-version and soon-unsupported checkers. A release build therefore gets
 * [required, minimum, soonUnsupported], and any other build gets [minimum, soonUnsupported].
 */
package com.renmero.mobile.android.feature.appupdates.di;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.feature.appupdates.checker.MinimumVersionChecker;
import com.renmero.mobile.android.feature.appupdates.checker.RequiredUpdateChecker;
import com.renmero.mobile.android.feature.appupdates.checker.SoonUnsupportedChecker;
import com.renmero.mobile.android.lib.appupdates.checker.AppUpdateChecker;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public interface AppUpdatesModule {

    /**
     * Interface constant pointing at the single AppUpdateProviders instance; CheckersFactory calls
     * through it.
     */
    AppUpdateProviders providers = AppUpdateProviders.instance;

    final class AppUpdateProviders {

        public static final AppUpdateProviders instance = new AppUpdateProviders();

        public final List enabledCheckers(AppBuildInfo versionInfo, RequiredUpdateChecker requiredUpdateChecker) {
            // Only release builds pass requiredUpdateChecker on; other builds take the CollectionsKt.emptyList()
            // branch and add no checker here.
            if (versionInfo.isReleaseBuild()) {
                return CollectionsKt.listOf(requiredUpdateChecker);
            }
            else {
                return CollectionsKt.emptyList();
            }
        }

        public final List providers(
            MinimumVersionChecker minimumVersionChecker,
            SoonUnsupportedChecker soonUnsupportedChecker,
            RequiredUpdateChecker requiredUpdateChecker,
            AppBuildInfo versionInfo
        ) {
            // Each getClass() call throws NullPointerException on a null argument before the list
            // is built.
            minimumVersionChecker.getClass();
            soonUnsupportedChecker.getClass();
            requiredUpdateChecker.getClass();
            versionInfo.getClass();
            // CollectionsKt.plus returns a new list: the enabled checkers come first, then the two
            // array elements in array order.
            return
                CollectionsKt.plus(
                    (Collection) enabledCheckers(versionInfo, requiredUpdateChecker),
                    (Iterable) CollectionsKt.listOf(
                        new AppUpdateChecker[] {minimumVersionChecker, soonUnsupportedChecker}
                    )
                );
        }
    }
}
