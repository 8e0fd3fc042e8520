/*
 * Contract for accessibility settings: refresh returns nothing, while fetching and saving are
 * suspend-style calls that take a Continuation.
 */
package com.renmero.mobile.android.lib.accessibilitysettings.data;

import kotlin.coroutines.Continuation;

public interface AccessibilitySettingsRepository {
    void refresh();

    Object fetchSettings(Continuation continuation);

    Object saveSettings(AccessibilitySettingsUpdate settings, Continuation continuation);
}
