/*
 * Reports whether high contrast text is on by asking the accessibility manager.
 */
package com.renmero.mobile.android.feature.analytics.usecase;

import android.os.Build;
import android.view.accessibility.AccessibilityManager;

public final class HighContrastTextUseCase {
    public final AccessibilityManager accessibilityManager;

    @javax.inject.Inject
    public HighContrastTextUseCase(AccessibilityManager accessibilityManager) {
        this.accessibilityManager = accessibilityManager;
    }

    public final boolean isHighContrastTextEnabled() {
        // Below API level 36 the method always returns false without querying the manager.
        if (Build.VERSION.SDK_INT >= 36) {
            return this.accessibilityManager.isHighTextContrastEnabled();
        }
        return false;
    }
}
