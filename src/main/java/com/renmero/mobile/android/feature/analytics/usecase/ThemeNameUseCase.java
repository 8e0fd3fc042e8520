/*
 * Labels the current theme "dark" or "light" for analytics, based on the dark mode controller.
 */
package com.renmero.mobile.android.feature.analytics.usecase;

import com.renmero.mobile.android.core.ui.theme.DarkModeController;

public final class ThemeNameUseCase {
    public final DarkModeController themeProvider;

    @javax.inject.Inject
    public ThemeNameUseCase(DarkModeController themeProvider) {
        this.themeProvider = themeProvider;
    }

    public final String getThemeName() {
        // There are only two outcomes, so anything that is not dark reports "light".
        return this.themeProvider.isSystemInDarkMode() ? "dark" : "light";
    }
}
