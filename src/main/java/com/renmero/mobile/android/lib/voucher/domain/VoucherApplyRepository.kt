package com.renmero.mobile.android.lib.voucher.domain

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import java.util.UUID

/**
 * Applies a voucher code to the checkout and answers with the checkout summary. The Kotlin form of
 * VoucherApplyRepository.java (same JVM signature: the continuation last, an Object result), as its
 * Kotlin caller and implementer use it: suspending, with named arguments.
 */
interface VoucherApplyRepository {
    suspend fun applyVouchers(
        pageViewId: UUID?,
        voucherId: String,
        consentsChecked: Boolean?,
        paymentCheckIds: List<String>?,
    ): Result<CheckoutSummaryData, Throwable>
}
