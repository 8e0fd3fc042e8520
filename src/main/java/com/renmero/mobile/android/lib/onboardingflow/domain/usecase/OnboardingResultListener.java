/*
 * Declares a callback that receives one OnboardingFlowElement as its result.
 */
package com.renmero.mobile.android.lib.onboardingflow.domain.usecase;

import com.renmero.mobile.android.lib.onboardingflow.domain.model.OnboardingFlowElement;

public interface OnboardingResultListener {

	void onResult(OnboardingFlowElement onboardingFlowElement);
}
