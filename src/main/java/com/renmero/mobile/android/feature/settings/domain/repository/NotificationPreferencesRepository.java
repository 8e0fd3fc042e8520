package com.renmero.mobile.android.feature.settings.domain.repository;

import com.renmero.mobile.android.feature.settings.domain.model.NotificationPreferences;
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style methods: each Object return carries the result or the coroutine suspension marker.
 */
public interface NotificationPreferencesRepository {
    Object getPreferences(Continuation continuation);

    Object savePreferences(NotificationPreferences notificationPreferences, Continuation continuation);

    Object setPushEnabled(boolean enabled, Continuation continuation);

    Object updateSection(NotificationPreferencesSection.Type section, Continuation continuation);
}
