/*
 * Implements TrackExperienceUseCase by forwarding a ContentExperienceEvent and the caller's
 * continuation to the repository's trackEvent. If trackEvent completes at once, its value is
 * dropped and Unit is returned instead.
 */
package com.renmero.mobile.android.feature.contentexperience.domain.usecase;

import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceEvent;
import com.renmero.mobile.android.lib.contentexperience.domain.ContentExperienceRepository;
import com.renmero.mobile.android.lib.contentexperience.domain.usecase.TrackExperienceUseCase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ReportContentEventUseCase implements TrackExperienceUseCase {
    public final ContentExperienceRepository repository;

    public ReportContentEventUseCase(ContentExperienceRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object execute(ContentExperienceEvent event, Continuation continuation) {
        Object result = repository.trackEvent(event, continuation);
        // COROUTINE_SUSPENDED means trackEvent will resume the continuation later, so it is
        // returned as is rather than replaced with Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
