package com.renmero.mobile.android.lib.address.domain

import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress
import com.renmero.mobile.android.core.util.archcomponents.result.Result

/**
 * Suggests the billing address: the order's own, or the default one. The Kotlin form of
 * AddressSuggester.java (same JVM signature: the continuation last, an Object result), as its
 * Kotlin implementer uses it.
 */
interface AddressSuggester {
    suspend fun fetchSuggestions(provideOrderAddress: Boolean, orderId: String?): Result<BillingAddress?, Throwable>
}
