/*
 * Declares a single step in Kotlin suspend-function form that takes a Continuation.
 */
package com.renmero.mobile.android.lib.onboardingflow.domain.usecase;

import kotlin.coroutines.Continuation;

public interface OnboardingStepUseCase {

	Object execute(Continuation continuation);
}
