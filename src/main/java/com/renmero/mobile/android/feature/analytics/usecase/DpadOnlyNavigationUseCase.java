package com.renmero.mobile.android.feature.analytics.usecase;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class DpadOnlyNavigationUseCase {
    public final Resources resources;

    @javax.inject.Inject
    public DpadOnlyNavigationUseCase(Resources resources) {
        this.resources = resources;
    }

    // True when navigation reports a dpad and touchscreen reports no touch in the configuration.
    public final boolean isDpadOnlyNavigation() {
        Configuration configuration = this.resources.getConfiguration();
        // Both must hold; a value of 0 (undefined) in either field yields false.
        return configuration.navigation == Configuration.NAVIGATION_DPAD && configuration.touchscreen == 1;
    }
}
