/*
 * Reports dark mode as active only when the dark-mode feature is enabled and the system is in dark
 * mode.
 */
package com.renmero.mobile.android.feature.common.darkmode;

import com.renmero.mobile.android.core.featureflags.domain.usecase.isdarkmodefeatureenabled.IsDarkModeFeatureEnabledUseCase;
import com.renmero.mobile.android.core.ui.theme.DarkModeController;
import com.renmero.mobile.android.lib.common.darkmode.DarkModeProvider;
import javax.inject.Inject;

public final class DarkModeEnabledChecker implements DarkModeProvider {
    public final IsDarkModeFeatureEnabledUseCase darkModeFeature;
    public final DarkModeController themeProvider;

    @Inject
    public DarkModeEnabledChecker(DarkModeController themeProvider, IsDarkModeFeatureEnabledUseCase darkModeFeature) {
        this.themeProvider = themeProvider;
        this.darkModeFeature = darkModeFeature;
    }

    @Override
    public boolean invoke() {
        // The && short-circuits, so isSystemInDarkMode is not queried while the feature is off.
        return darkModeFeature.invoke() && themeProvider.isSystemInDarkMode();
    }
}
