/*
 * Reports whether the user has asked the system for bolder text, using the font weight adjustment
 * in the current resource configuration.
 */
package com.renmero.mobile.android.feature.analytics.usecase;

import android.content.res.Resources;
import android.os.Build;

public final class BoldTextUseCase {
    public final Resources resources;

    @javax.inject.Inject
    public BoldTextUseCase(Resources resources) {
        this.resources = resources;
    }

    public final boolean isBoldTextEnabled() {
        // The fontWeightAdjustment field exists only from API 31, so older devices always report
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int fontWeightAdjustment = this.resources.getConfiguration().fontWeightAdjustment;
            // Integer.MAX_VALUE marks an undefined adjustment; only a positive value, such as 300,
            // counts as bold.
            if (fontWeightAdjustment != Integer.MAX_VALUE && fontWeightAdjustment > 0) {
                return true;
            }
        }
        return false;
    }
}
