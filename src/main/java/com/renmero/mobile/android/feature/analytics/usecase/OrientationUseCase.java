/*
 * Turns the configuration's orientation value into the analytics label "portrait", "landscape" or
 * "unknown".
 */
package com.renmero.mobile.android.feature.analytics.usecase;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class OrientationUseCase {
    public final Resources resources;

    @javax.inject.Inject
    public OrientationUseCase(Resources resources) {
        this.resources = resources;
    }

    public final String getOrientation() {
        int orientation = this.resources.getConfiguration().orientation;
        // Only portrait and landscape are mapped; any other value, including 0, reports unknown.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return "portrait";
        }
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            return "unknown";
        }
        // Only the landscape value (2) reaches this line.
        return "landscape";
    }
}
