/*
 * Keeps an in-memory, thread-safe record of which onboarding elements have been shown, which the
 * seen use case writes and the next-item lookup reads.
 */
package com.renmero.mobile.android.feature.onboardingflow.domain.repository;

import com.renmero.mobile.android.lib.onboardingflow.domain.model.OnboardingFlowElement;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class OnboardingSeenRepository {

    /**
     * The concurrent key set lets lookups and result callbacks overlap without locking; entries
     * live only as long as this object, so nothing survives a process restart.
     */
    public final Set<OnboardingFlowElement> seenItems = ConcurrentHashMap.newKeySet();

    public final boolean isSeen(OnboardingFlowElement item) {
        // A ConcurrentHashMap key set rejects null, so a null item throws NullPointerException
        // instead of returning false.
        return seenItems.contains(item);
    }

    public final void markSeen(OnboardingFlowElement item) {
        // Adding an element that is already present leaves the set unchanged, so repeated calls
        // are harmless.
        seenItems.add(item);
    }

    @Inject
    public OnboardingSeenRepository() {}
}
