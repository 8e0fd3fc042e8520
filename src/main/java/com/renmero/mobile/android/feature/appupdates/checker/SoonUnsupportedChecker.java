/*
 * Returns a URL update action when the installed version code is below the configured
 * soon-unsupported version, and no action otherwise. A null version or a null message gives
 * NoAction. For example, a version of "200" with version code 150 yields a UrlAction with the
 * message and logs an info line, while version code 200 or higher yields NoAction.
 */
package com.renmero.mobile.android.feature.appupdates.checker;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.lib.appupdates.AppUpdateAction;
import com.renmero.mobile.android.lib.appupdates.checker.AppUpdateChecker;
import com.renmero.mobile.android.lib.config.model.ConfigModel;
import javax.inject.Inject;

public final class SoonUnsupportedChecker implements AppUpdateChecker {

    public final ConfigModel config;
    public final AppBuildInfo versionInfo;

    @Inject
    public SoonUnsupportedChecker(ConfigModel config, AppBuildInfo versionInfo) {
        config.getClass();
        versionInfo.getClass();
        this.config = config;
        this.versionInfo = versionInfo;
    }

    @Override
    public AppUpdateAction getAppUpdate() {
        String soonUnsupportedVersion = config.getSoonUnsupportedVersion();
        if (soonUnsupportedVersion != null) {
            // Parsing happens before the message null check, so a non-numeric value throws
            // NumberFormatException whatever the message is.
            int soonUnsupportedVersionCode = Integer.parseInt(soonUnsupportedVersion);
            String soonUnsupportedMessage = config.getSoonUnsupportedMessage();
            if (soonUnsupportedMessage != null) {
                if (versionInfo.getVersionCode() < soonUnsupportedVersionCode) {
                    timber.log.Timber.Forest.i("App version will soon be unsupported.");
                    return new AppUpdateAction.UpdateAction.UrlAction(soonUnsupportedMessage);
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
