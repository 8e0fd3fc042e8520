/*
 * Chooses an update action from the user's stored preferences rather than from version codes.
 */
package com.renmero.mobile.android.feature.appupdates.checker;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.lib.appupdates.AppUpdateAction;
import com.renmero.mobile.android.lib.appupdates.checker.AppUpdateChecker;
import com.renmero.mobile.android.lib.config.model.ConfigModel;
import javax.inject.Inject;

public final class RequiredUpdateChecker implements AppUpdateChecker {

    public final AppPreferences preferences;
    public final ConfigModel config;

    @Inject
    public RequiredUpdateChecker(AppPreferences preferences, ConfigModel config) {
        preferences.getClass();
        config.getClass();
        this.preferences = preferences;
        this.config = config;
    }

    @Override
    public AppUpdateAction getAppUpdate() {
        // Subscription is tested first, so a user who is both subscribed and has accepted the
        // terms gets the TextAction. A missing config message in either branch falls back to
        // "Update required", and a user with neither flag gets NoAction.
        if (preferences.isSubscribed()) {
            String message = config.getMinimumVersionMessage();
            if (message == null) {
                message = "Update required";
            }

            return new AppUpdateAction.UpdateAction.TextAction(message);
        } else if (preferences.isTermsAccepted()) {
            String message = config.getSoonUnsupportedMessage();
            if (message == null) {
                message = "Update required";
            }

            return new AppUpdateAction.UpdateAction.UrlAction(message);
        } else {
            return AppUpdateAction.NoAction.INSTANCE;
        }
    }
}
