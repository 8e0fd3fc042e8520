package com.renmero.mobile.android.feature.analytics.usecase;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class HighDensityUseCase {
    public final Resources resources;

    @javax.inject.Inject
    public HighDensityUseCase(Resources resources) {
        this.resources = resources;
    }

    // True when the current density is above the device's stable density (display size enlarged).
    public final boolean isHighDensity() {
        // Example: stable 420 dpi enlarged to 480 gives true; equal densities give false.
        return this.resources.getConfiguration().densityDpi > DisplayMetrics.DENSITY_DEVICE_STABLE;
    }
}
