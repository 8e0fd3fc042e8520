/*
 * Declares a state-change callback that receives the affected OnboardingFlowElement.
 */
package com.renmero.mobile.android.lib.onboardingflow.domain.usecase;

import com.renmero.mobile.android.lib.onboardingflow.domain.model.OnboardingFlowElement;

public interface OnboardingStateListener {

	void onStateChanged(OnboardingFlowElement onboardingFlowElement);
}
