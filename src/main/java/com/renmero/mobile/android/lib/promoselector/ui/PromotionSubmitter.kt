package com.renmero.mobile.android.lib.promoselector.ui

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.promoselector.model.PromotionSelection
import java.util.UUID

/**
 * Submits the promotion selections of an order. The Kotlin form of PromotionSubmitter.java (same JVM
 * signature: the continuation last, an Object result), as its Kotlin caller and implementer use it:
 * suspending, with named arguments.
 */
interface PromotionSubmitter {
    suspend fun submitPromotions(
        pageViewId: UUID?,
        promotionGroups: List<PromotionSelection>,
        checkId: String?,
        applyMultiPayment: Boolean,
    ): Result<Unit, Throwable>
}
