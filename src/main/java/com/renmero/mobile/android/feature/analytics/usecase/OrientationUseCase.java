package com.renmero.mobile.android.feature.analytics.usecase;

import android.content.res.Resources;

public final class OrientationUseCase {
    public final Resources resources;

    @javax.inject.Inject
    public OrientationUseCase(Resources resources) {
        this.resources = resources;
    }

    public final String getOrientation() {
        int orientation = this.resources.getConfiguration().orientation;
        // Only 1 and 2 are mapped; any other value, including 0, reports unknown.
        if (orientation == 1) {
            return "portrait";
        }
        if (orientation != 2) {
            return "unknown";
        }
        return "landscape";
    }
}
