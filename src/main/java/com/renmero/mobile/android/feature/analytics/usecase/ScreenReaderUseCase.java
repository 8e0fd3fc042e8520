/*
 * Treats a screen reader as active when accessibility is on and touch exploration is enabled.
 */
package com.renmero.mobile.android.feature.analytics.usecase;

import android.view.accessibility.AccessibilityManager;

public final class ScreenReaderUseCase {
    public final AccessibilityManager accessibilityManager;

    @javax.inject.Inject
    public ScreenReaderUseCase(AccessibilityManager accessibilityManager) {
        this.accessibilityManager = accessibilityManager;
    }

    public final boolean isScreenReaderEnabled() {
        // Both conditions must hold, so touch exploration without accessibility enabled reports
        // false.
        return this.accessibilityManager.isEnabled() && this.accessibilityManager.isTouchExplorationEnabled();
    }
}
