package com.renmero.mobile.android.lib.onboardingflow.domain.usecase

import com.renmero.mobile.android.lib.onboardingflow.domain.model.OnboardingFlowElement

/**
 * Gives the next onboarding element to show, or null when there is none.
 */
interface OnboardingStepUseCase {
    suspend fun execute(): OnboardingFlowElement?
}
