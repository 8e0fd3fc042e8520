/*
 * Sends a page view event through the repository's sendAnalytics, but only while the
 * VANTAGE_PAGE_VIEW_EVENT flag is enabled. The event is stamped with the current time from
 * TimeProvider, passed through DateTimeUtils.truncate. With the flag off, the event is dropped and
 * Unit is returned at once; neither the repository nor the clock is touched. Like the other use
 * cases, the call returns the coroutine marker when sendAnalytics suspends.
 */
package com.renmero.mobile.android.feature.contentexperience.domain.usecase;

import com.renmero.mobile.android.core.analytics.events.PageViewEvent2;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.DateTimeUtils;
import com.renmero.mobile.android.core.util.time.TimeProvider;
import com.renmero.mobile.android.lib.contentexperience.domain.ContentExperienceRepository;
import com.renmero.mobile.android.lib.contentexperience.domain.usecase.SendEventUseCase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class TrackPageViewUseCase implements SendEventUseCase {
    public final ContentExperienceRepository repository;
    public final IsFeatureEnabledUseCase isFeatureEnabled;
    public final TimeProvider clock;

    public TrackPageViewUseCase(ContentExperienceRepository repository,
            IsFeatureEnabledUseCase isFeatureEnabled,
            TimeProvider clock) {
        this.repository = repository;
        this.isFeatureEnabled = isFeatureEnabled;
        this.clock = clock;
    }

    @Override
    public Object execute(PageViewEvent2 pageViewEvent, Continuation continuation) {
        // The flag is read per call, so turning it off stops sending on the next event.
        if (isFeatureEnabled.invoke(FeatureFlag.VANTAGE_PAGE_VIEW_EVENT)) {
            // Second argument left at its default value
            Object result = repository.sendAnalytics(pageViewEvent,
                    DateTimeUtils.truncate$default(DateTimeUtils.instance, clock.nowWithOffset(), null, 2, null),
                    continuation);
            // A suspended sendAnalytics must surface the marker so the caller resumes only after
            // the send finishes.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return Unit.INSTANCE;
        }
        // Flag disabled: nothing is sent and the call completes without suspending.
        return Unit.INSTANCE;
    }
}
