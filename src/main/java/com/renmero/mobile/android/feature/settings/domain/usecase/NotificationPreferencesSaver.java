/*
 * Use case that forwards a NotificationPreferences value to the repository's save call and returns
 * its suspend-style result unchanged. The caller's Continuation resumes with a Result holding
 * Unit, or the Throwable that made the save fail.
 */
package com.renmero.mobile.android.feature.settings.domain.usecase;

import com.renmero.mobile.android.feature.settings.domain.model.NotificationPreferences;
import com.renmero.mobile.android.feature.settings.domain.repository.NotificationPreferencesRepository;

import com.renmero.mobile.android.core.util.archcomponents.result.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NotificationPreferencesSaver {
    public final NotificationPreferencesRepository repository;

    @javax.inject.Inject

    public NotificationPreferencesSaver(NotificationPreferencesRepository repository) {
        this.repository = repository;
    }

    public final Object save(NotificationPreferences notificationPreferences, Continuation<? super Result<Unit, Throwable>> continuation) {
        // No mapping or retry happens here; failures surface exactly as the repository reports
        // them.
        return this.repository.savePreferences(notificationPreferences, continuation);
    }
}
