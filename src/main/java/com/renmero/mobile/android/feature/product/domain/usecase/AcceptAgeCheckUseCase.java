/*
 * Runs the age-verification fetch as a suspend use case that returns no data: execute hands the
 * continuation to AgeVerificationRepository.fetchAgeVerification and drops whatever it yields.
 */
package com.renmero.mobile.android.feature.product.domain.usecase;

import com.renmero.mobile.android.feature.product.data.agecheck.AgeVerificationRepository;
import com.renmero.mobile.android.lib.product.domain.usecase.SuspendUseCase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import javax.inject.Inject;

public final class AcceptAgeCheckUseCase implements SuspendUseCase {

	public final AgeVerificationRepository ageCheckRepository;

	@Override
	public Object execute(Continuation continuation) {
		Object fetchAgeVerification = this.ageCheckRepository.fetchAgeVerification(continuation);
		// The suspension marker is passed back unchanged so the caller can suspend; any finished
		// value is replaced by Unit, so callers never see the fetched data.
		return fetchAgeVerification == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? fetchAgeVerification : Unit.INSTANCE;
	}

	@Inject
	public AcceptAgeCheckUseCase(AgeVerificationRepository ageCheckRepository) {
		this.ageCheckRepository = ageCheckRepository;
	}
}
