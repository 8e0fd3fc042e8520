package com.renmero.mobile.android.lib.voucher.domain

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import java.util.UUID

/**
 * Removes a voucher from the checkout and answers with the checkout summary. The Kotlin form of
 * VoucherRemoveRepository.java (same JVM signature: the continuation last, an Object result), as its
 * Kotlin implementer uses it: suspending, with named arguments.
 */
interface VoucherRemoveRepository {
    suspend fun removeVouchers(
        pageViewId: UUID?,
        voucherId: String,
        paymentCheckIds: List<String>?,
    ): Result<CheckoutSummaryData, Throwable>
}
