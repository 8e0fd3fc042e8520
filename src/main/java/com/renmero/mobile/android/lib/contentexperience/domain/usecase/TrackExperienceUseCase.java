/*
 * Suspending use case taking one ContentExperienceEvent, with the same parameters as
 * ContentExperienceRepository.trackEvent.
 */
package com.renmero.mobile.android.lib.contentexperience.domain.usecase;

import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceEvent;

import kotlin.coroutines.Continuation;

public interface TrackExperienceUseCase {
    Object execute(ContentExperienceEvent event, Continuation continuation);
}
