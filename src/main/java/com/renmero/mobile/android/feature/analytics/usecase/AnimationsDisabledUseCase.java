/*
 * Checks whether system animations are turned off by reading the global animator duration scale
 * setting.
 */
package com.renmero.mobile.android.feature.analytics.usecase;

import android.content.ContentResolver;
import android.provider.Settings;

public final class AnimationsDisabledUseCase {
    public final ContentResolver contentResolver;

    @javax.inject.Inject
    public AnimationsDisabledUseCase(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    public final boolean areAnimationsDisabled() {
        // A missing setting falls back to 1.0 and counts as enabled; only an exact 0.0 reports
        // disabled.
        return Settings.Global.getFloat(this.contentResolver, "animator_duration_scale", 1.0f) == 0.0f;
    }
}
