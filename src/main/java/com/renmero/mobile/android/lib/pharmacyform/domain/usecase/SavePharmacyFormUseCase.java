/*
 * Declares saving a MedicalQuestionnaireInfo as a Kotlin suspend call, using the Continuation
 * parameter and Object result.
 */
package com.renmero.mobile.android.lib.pharmacyform.domain.usecase;

import com.renmero.mobile.android.lib.pharmacyform.domain.model.MedicalQuestionnaireInfo;

import kotlin.coroutines.Continuation;

public interface SavePharmacyFormUseCase {
    Object save(MedicalQuestionnaireInfo medicalQuestionnaireInfo, Continuation continuation);
}
