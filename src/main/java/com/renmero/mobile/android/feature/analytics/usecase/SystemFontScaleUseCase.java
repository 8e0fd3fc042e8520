/*
 * Reads the user's font scale straight from the system settings table.
 */
package com.renmero.mobile.android.feature.analytics.usecase;

import android.content.ContentResolver;
import android.provider.Settings;

public final class SystemFontScaleUseCase {
    public final ContentResolver contentResolver;

    @javax.inject.Inject
    public SystemFontScaleUseCase(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    public final float getSystemFontScale() {
        // Falls back to 1.0 when the setting is missing.
        return Settings.System.getFloat(this.contentResolver, "font_scale", 1.0f);
    }
}
