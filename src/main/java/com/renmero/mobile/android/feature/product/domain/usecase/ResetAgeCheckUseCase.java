/*
 * Suspend action that calls AgeVerificationRepository.saveAgeVerification with only the
 * continuation and reports completion as Unit, discarding whatever the save returns.
 */
package com.renmero.mobile.android.feature.product.domain.usecase;

import com.renmero.mobile.android.feature.product.data.agecheck.AgeVerificationRepository;
import com.renmero.mobile.android.lib.product.domain.usecase.ActionUseCase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import javax.inject.Inject;

public final class ResetAgeCheckUseCase implements ActionUseCase {

	public final AgeVerificationRepository ageCheckRepository;

	@Override
	public Object execute(Continuation continuation) {
		Object saveAgeVerification = this.ageCheckRepository.saveAgeVerification(continuation);
		// Comparing against COROUTINE_SUSPENDED keeps suspension working: the marker goes back to
		// the caller, which resumes later through the continuation.
		return saveAgeVerification == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? saveAgeVerification : Unit.INSTANCE;
	}

	@Inject
	public ResetAgeCheckUseCase(AgeVerificationRepository ageCheckRepository) {
		this.ageCheckRepository = ageCheckRepository;
	}
}
