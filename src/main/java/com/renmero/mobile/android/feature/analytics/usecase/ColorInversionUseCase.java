/*
 * Reports whether display colour inversion is switched on by reading the secure accessibility
 * setting.
 */
package com.renmero.mobile.android.feature.analytics.usecase;

import android.content.ContentResolver;
import android.provider.Settings;

public final class ColorInversionUseCase {
    public final ContentResolver contentResolver;

    @javax.inject.Inject
    public ColorInversionUseCase(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    public final boolean isColorInversionEnabled() {
        // A missing setting defaults to 0, and any value other than 1 reports false.
        return Settings.Secure.getInt(this.contentResolver, "accessibility_display_inversion_enabled", 0) == 1;
    }
}
