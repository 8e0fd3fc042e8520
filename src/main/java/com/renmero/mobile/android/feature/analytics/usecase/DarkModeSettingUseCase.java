/*
 * Maps the secure ui_night_mode setting to an analytics label of "scheduled", "light", "dark", or
 * null when the mode is unrecognised or cannot be read.
 */
package com.renmero.mobile.android.feature.analytics.usecase;

import android.app.UiModeManager;
import android.content.ContentResolver;
import android.provider.Settings;

public final class DarkModeSettingUseCase {
    public final ContentResolver contentResolver;

    @javax.inject.Inject
    public DarkModeSettingUseCase(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    public final String getNightModeSetting() {
        try {
            // The default 0 equals MODE_NIGHT_AUTO, so a missing setting reports "scheduled".
            int nightMode = Settings.Secure.getInt(this.contentResolver, "ui_night_mode", 0);
            if (nightMode == UiModeManager.MODE_NIGHT_AUTO) {
                return "scheduled";
            }
            if (nightMode == UiModeManager.MODE_NIGHT_NO) {
                return "light";
            }
            // Values outside auto, no and yes, such as custom (3), give null.
            if (nightMode != UiModeManager.MODE_NIGHT_YES) {
                return null;
            }
            return "dark";
        } catch (Throwable e) {
            return null;
        }
    }
}
