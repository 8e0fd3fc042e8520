/*
 * Records an onboarding element as seen when its result arrives, by writing it into the shared
 * seen repository. The next-item lookup reads that repository, so a recorded element is skipped by
 * every later lookup.
 */
package com.renmero.mobile.android.feature.onboardingflow.domain.usecase;

import com.renmero.mobile.android.feature.onboardingflow.domain.repository.OnboardingSeenRepository;
import com.renmero.mobile.android.lib.onboardingflow.domain.model.OnboardingFlowElement;
import com.renmero.mobile.android.lib.onboardingflow.domain.usecase.OnboardingResultListener;

public final class MarkOnboardingItemSeenUseCase implements OnboardingResultListener {

    public final OnboardingSeenRepository seenRepository;

    @Override
    public void onResult(OnboardingFlowElement item) {
        seenRepository.markSeen(item);
    }

    @javax.inject.Inject

    public MarkOnboardingItemSeenUseCase(OnboardingSeenRepository seenRepository) {
        this.seenRepository = seenRepository;
    }
}
