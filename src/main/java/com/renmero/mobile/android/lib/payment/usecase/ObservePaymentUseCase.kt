package com.renmero.mobile.android.lib.payment.usecase

import com.renmero.mobile.android.core.common.domain.model.wallet.Wallet
import com.renmero.mobile.android.core.util.archcomponents.result.Result

/**
 * Fetches the customer's wallet; suspending, so callers must be inside a coroutine.
 */
interface ObservePaymentUseCase {
    suspend operator fun invoke(): Result<Wallet, Throwable>
}
