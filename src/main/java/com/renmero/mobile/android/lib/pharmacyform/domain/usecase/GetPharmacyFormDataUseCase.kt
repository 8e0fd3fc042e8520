/*
 * Suspending use case loading pharmacy form data; a successful Result may still hold null.
 */
package com.renmero.mobile.android.lib.pharmacyform.domain.usecase

interface GetPharmacyFormDataUseCase {

    suspend fun getPharmacyFormData(): Result<PharmacyFormData?>
}
