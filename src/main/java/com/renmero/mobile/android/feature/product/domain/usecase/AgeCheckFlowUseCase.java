/*
 * Exposes the age-verification state as a StateFlow; invoke returns the repository's
 * observeAgeVerification flow on every call, with no wrapping or caching.
 */
package com.renmero.mobile.android.feature.product.domain.usecase;

import com.renmero.mobile.android.feature.product.data.agecheck.AgeVerificationRepository;
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase;

import kotlinx.coroutines.flow.StateFlow;
import javax.inject.Inject;

public final class AgeCheckFlowUseCase implements FlowUseCase {

	/**
	 * Set once by the injected constructor; each invoke reads from this same repository.
	 */
	public final AgeVerificationRepository ageCheckRepository;

	@Override
	public StateFlow invoke() {
		return this.ageCheckRepository.observeAgeVerification();
	}

	@Inject
	public AgeCheckFlowUseCase(AgeVerificationRepository ageCheckRepository) {
		this.ageCheckRepository = ageCheckRepository;
	}
}
