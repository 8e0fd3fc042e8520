/*
 * Stores an OnboardingResultListener on a GuardedOnboardingBottomSheetDialogFragment by assigning
 * its skipOnboardingFlowElementForSession field directly. A null fragment throws on the
 * assignment.
 */
package com.renmero.mobile.android.lib.onboardingflow.ui;

import com.renmero.mobile.android.lib.onboardingflow.domain.usecase.OnboardingResultListener;

public abstract class GuardedOnboardingBottomSheetInjector {

	public static void injectListener(GuardedOnboardingBottomSheetDialogFragment fragment, OnboardingResultListener listener) {
		fragment.skipOnboardingFlowElementForSession = listener;
	}
}
