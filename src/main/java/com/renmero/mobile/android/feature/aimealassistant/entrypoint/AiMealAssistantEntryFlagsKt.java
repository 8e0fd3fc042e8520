/*
 * Reports the entry point as enabled, because isEnabled always returns true.
 */
package com.renmero.mobile.android.feature.aimealassistant.entrypoint;

public abstract class AiMealAssistantEntryFlagsKt {
    public static boolean isEnabled() {
        return true;
    }
}
