/*
 * Returns a text update action when the installed version code is below the configured minimum,
 * and no action otherwise. getAppUpdate returns NoAction when the minimum version or its message
 * is null. For example, a minimum of "120" with version code 118 yields a TextAction carrying the
 * message and logs a warning, while version code 120 yields NoAction.
 */
package com.renmero.mobile.android.feature.appupdates.checker;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.lib.appupdates.AppUpdateAction;
import com.renmero.mobile.android.lib.appupdates.checker.AppUpdateChecker;
import com.renmero.mobile.android.lib.config.model.ConfigModel;
import javax.inject.Inject;

public final class MinimumVersionChecker implements AppUpdateChecker {

    public final ConfigModel config;
    public final AppBuildInfo versionInfo;

    @Inject
    public MinimumVersionChecker(ConfigModel config, AppBuildInfo versionInfo) {
        config.getClass();
        versionInfo.getClass();
        this.config = config;
        this.versionInfo = versionInfo;
    }

    @Override
    public AppUpdateAction getAppUpdate() {
        String minimumVersion = config.getMinimumVersion();
        if (minimumVersion != null) {
            // The version is parsed before the message is checked, so a non-numeric minimum throws
            // NumberFormatException even when the message is null.
            int minVersionCode = Integer.parseInt(minimumVersion);
            String minVersionMessage = config.getMinimumVersionMessage();
            if (minVersionMessage != null) {
                if (versionInfo.getVersionCode() < minVersionCode) {
                    timber.log.Timber.Forest.w("App version is lower than minimum supported.");
                    return new AppUpdateAction.UpdateAction.TextAction(minVersionMessage);
                }
            } else {
                return AppUpdateAction.NoAction.INSTANCE;
            }
        } else {
            return AppUpdateAction.NoAction.INSTANCE;
        }
        return AppUpdateAction.NoAction.INSTANCE;
    }
}
