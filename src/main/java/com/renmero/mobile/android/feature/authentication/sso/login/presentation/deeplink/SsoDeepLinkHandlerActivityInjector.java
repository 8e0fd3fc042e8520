/*
 * Writes the given AppPreferences into the activity's preferenceStore field, replacing any value
 * that was set there before.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;

public abstract class SsoDeepLinkHandlerActivityInjector {
    public static void injectPreference(SsoDeepLinkHandlerActivity activity, AppPreferences preferences) {
        activity.preferenceStore = preferences;
    }
}
