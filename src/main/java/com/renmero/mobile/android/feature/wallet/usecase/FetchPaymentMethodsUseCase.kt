/*
 * Fetches the wallet's payment methods from PaymentNetworkService as an ObservePaymentUseCase,
 * with logging breadcrumbs around the call.
 */
package com.renmero.mobile.android.feature.wallet.usecase

import com.renmero.mobile.android.core.common.domain.model.wallet.Wallet
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.logBreadcrumb
import com.renmero.mobile.android.lib.payment.network.PaymentNetworkService
import com.renmero.mobile.android.lib.payment.usecase.ObservePaymentUseCase
import timber.log.Timber

class FetchPaymentMethodsUseCase(
    private val network: PaymentNetworkService,
) : ObservePaymentUseCase {
    override suspend fun invoke(): Result<Wallet, Throwable> {
        Timber.logBreadcrumb(message = "wallet: fetching payment methods")
        // The also block only observes the result, so it is returned unchanged; a breadcrumb
        // records success or failure once the request returns.
        return network.fetchPaymentMethods()
            .also { result ->
                if (result is Result.Success) Timber.logBreadcrumb(message = "wallet: payment methods success")
                if (result is Result.Failure) Timber.logBreadcrumb(message = "wallet: payment methods failed")
            }
    }
}
