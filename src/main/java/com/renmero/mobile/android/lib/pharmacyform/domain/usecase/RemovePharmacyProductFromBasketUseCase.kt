/*
 * Suspending use case that removes a quantity of a retailer product from the basket, tagged with
 * an analytics source id, and reports the outcome as a RemovalResult.
 */
package com.renmero.mobile.android.lib.pharmacyform.domain.usecase

import com.renmero.mobile.android.core.common.reference.RetailerProductReference

import java.util.UUID

interface RemovePharmacyProductFromBasketUseCase {

    suspend fun removeProduct(productReference: RetailerProductReference, quantity: Int, analyticSourceId: UUID): RemovalResult
}
