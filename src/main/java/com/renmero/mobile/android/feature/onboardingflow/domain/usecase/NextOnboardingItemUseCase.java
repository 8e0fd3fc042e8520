/*
 * Picks the onboarding element to show next. It drops elements already in the seen repository,
 * then returns the first remaining one whose eligibility check passes, or null if none does.
 * Priority comes from the fixed order of the element list. This class never marks anything seen;
 * that happens through the result listener, so the same element comes back until a result is
 * reported for it.
 */
package com.renmero.mobile.android.feature.onboardingflow.domain.usecase;

import app.core.si;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.onboardingflow.domain.repository.OnboardingSeenRepository;
import com.renmero.mobile.android.lib.marketing.preferences.incentive.domain.IncentiveEnabledCheck;
import com.renmero.mobile.android.lib.notificationsincentive.domain.IncentiveEligibilityInput;
import com.renmero.mobile.android.lib.notificationsincentive.domain.IncentiveEligibilityChecker;
import com.renmero.mobile.android.lib.onboardingflow.domain.model.OnboardingFlowElement;
import com.renmero.mobile.android.lib.onboardingflow.domain.usecase.OnboardingStepUseCase;
import com.renmero.mobile.android.lib.settings.domain.usecase.FeatureToggle;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

/**
 * Returns the first onboarding item that has not been seen yet and is eligible to be shown.
 * Eligibility is re-evaluated on every invocation.
 */
public final class NextOnboardingItemUseCase implements OnboardingStepUseCase {

    public final IncentiveEligibilityChecker notificationsIncentiveUseCase;

    public final IncentiveEnabledCheck marketingIncentiveUseCase;

    public final FeatureToggle settingsUseCase;

    public final IsFeatureEnabledUseCase featureFlagUseCase;

    public final OnboardingSeenRepository seenRepository;

    /**
     * Read afresh on each call, so a flag change between lookups switches which marketing element
     * is eligible.
     */
    public final boolean isNewContentEnabled() {
        return featureFlagUseCase.isEnabled(FeatureFlag.NOTIFICATION_PREFERENCES_NEW_CONTENT);
    }

    /**
     * The feature flag makes the two marketing elements mutually exclusive: with the flag on, only
     * MarketingPreferencesOnboarding can pass; with it off, only MarketingPreferencesIncentive
     * can.
     */
    public final boolean shouldShow(OnboardingFlowElement item) {
        switch (item) {
            case NotificationsIncentive:
                return notificationsIncentiveUseCase.isEligible(IncentiveEligibilityInput.VISITOR);
            case MarketingPreferencesOnboarding:
                // The && short-circuits, so the settings toggle is not queried at all when the
                // flag is off.
                return isNewContentEnabled() && this.settingsUseCase.invoke();
            case MarketingPreferencesIncentive:
                // Example: with the flag on, this returns false even if the marketing incentive
                // check would be true.
                return !isNewContentEnabled() && this.marketingIncentiveUseCase.invoke();
            default:
                si.a();
                return false;
        }
    }

    @javax.inject.Inject

    public NextOnboardingItemUseCase(
            IncentiveEligibilityChecker notificationsIncentiveUseCase,
            IncentiveEnabledCheck marketingIncentiveUseCase,
            FeatureToggle settingsUseCase,
            IsFeatureEnabledUseCase featureFlagUseCase,
            OnboardingSeenRepository seenRepository) {
        this.notificationsIncentiveUseCase = notificationsIncentiveUseCase;
        this.marketingIncentiveUseCase = marketingIncentiveUseCase;
        this.settingsUseCase = settingsUseCase;
        this.featureFlagUseCase = featureFlagUseCase;
        this.seenRepository = seenRepository;
    }

    @Override
    public Object execute(Continuation continuation) {
        // The list order sets priority: the notifications incentive wins whenever it is unseen and
        // eligible.
        Iterable<OnboardingFlowElement> allItems = getAllItems();
        List<OnboardingFlowElement> unseenItems = new ArrayList<>();
        for (OnboardingFlowElement item : allItems) {
            // Filtering happens before any eligibility check, so seen elements never trigger the
            // checker or toggle calls.
            if (!seenRepository.isSeen(item)) {
                unseenItems.add(item);
            }
        }
        // Returns at the first match, so later elements are not evaluated. Example: if
        // NotificationsIncentive is seen and the flag is on with settings enabled,
        // MarketingPreferencesOnboarding is returned.
        for (OnboardingFlowElement item : unseenItems) {
            if (shouldShow(item)) {
                return item;
            }
        }
        // Null means every element is either seen or currently ineligible.
        return null;
    }

    public final List<OnboardingFlowElement> getAllItems() {
        return CollectionsKt.listOf(new OnboardingFlowElement[] {
            OnboardingFlowElement.NotificationsIncentive,
            OnboardingFlowElement.MarketingPreferencesOnboarding,
            OnboardingFlowElement.MarketingPreferencesIncentive
        });
    }
}
