/*
 * Suspending use case reporting pharmacy form eligibility, with failures carried inside the
 * Result.
 */
package com.renmero.mobile.android.lib.pharmacyform.domain.usecase

interface IsEligibleForPharmacyFormUseCase {

    suspend fun isEligibleForPharmacyForm(): Result<Boolean>
}
