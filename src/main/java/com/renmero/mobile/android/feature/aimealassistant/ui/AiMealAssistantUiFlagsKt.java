/*
 * Reports the UI as enabled, because isEnabled always returns true.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui;

public abstract class AiMealAssistantUiFlagsKt {
    public static boolean isEnabled() {
        return true;
    }
}
