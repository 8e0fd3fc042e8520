package com.renmero.mobile.android.lib.payment.network

import com.renmero.mobile.android.core.common.domain.model.wallet.Wallet
import com.renmero.mobile.android.core.util.archcomponents.result.Result

/**
 * The wallet calls of the payment network. Suspending; Java callers pass their continuation last.
 */
interface PaymentNetworkService {
    suspend fun fetchPaymentDetails(paymentId: String): Result<Unit, Throwable>

    suspend fun fetchPaymentMethods(): Result<Wallet, Throwable>
}
