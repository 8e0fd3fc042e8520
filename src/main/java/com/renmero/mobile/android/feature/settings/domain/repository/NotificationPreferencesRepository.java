/*
 * Coroutine-style repository contract for notification preferences. Each method takes a
 * Continuation and returns Object, which is how Kotlin suspend functions look from Java. The
 * Continuation resumes with a Result holding either a value or a Throwable.
 */
package com.renmero.mobile.android.feature.settings.domain.repository;

import com.renmero.mobile.android.core.util.archcomponents.result.Result;
import com.renmero.mobile.android.feature.settings.domain.model.NotificationPreferences;
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface NotificationPreferencesRepository {
    Object getPreferences(Continuation<? super Result<Unit, Throwable>> continuation);

    Object savePreferences(NotificationPreferences notificationPreferences, Continuation<? super Result<Unit, Throwable>> continuation);

    /**
     * On success the Result carries a list of sections.
     */
    Object setPushEnabled(boolean enabled, Continuation<? super Result<List<NotificationPreferencesSection>, Throwable>> continuation);

    /**
     * The section is chosen by its type, and a single section comes back.
     */
    Object updateSection(NotificationPreferencesSection.Type section, Continuation<? super Result<NotificationPreferencesSection, Throwable>> continuation);
}
