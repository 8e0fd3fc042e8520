package com.renmero.mobile.android.lib.checkout.usecase

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.util.archcomponents.result.Result

/**
 * Looks up the products of the checkout summary's items. The Kotlin form of the Java interface
 * (raw Continuation), with the types its implementer ProductLookupUseCase gives.
 */
interface SyncBasketUseCase {
    suspend fun syncBasket(items: List<CheckoutSummaryData.Item>): Result<List<ProductItem>, Throwable>
}
