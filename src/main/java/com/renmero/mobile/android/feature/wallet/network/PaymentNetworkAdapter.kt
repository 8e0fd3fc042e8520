/*
 * Adapts WalletApi to the PaymentNetworkService interface by turning the wallet response into a
 * domain Wallet and forwarding item-level calls straight to the API. Each method is a suspend call
 * that returns the Result shape callers expect, with failures left untouched.
 */
package com.renmero.mobile.android.feature.wallet.network

import com.renmero.mobile.android.core.common.domain.model.wallet.Wallet
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.ResultUtils
import com.renmero.mobile.android.lib.payment.mapper.WalletMapper
import com.renmero.mobile.android.lib.payment.network.PaymentNetworkService
import com.renmero.mobile.android.lib.payment.network.WalletApi

internal class PaymentNetworkAdapter(private val service: WalletApi, private val mapper: WalletMapper) : PaymentNetworkService {
    override suspend fun fetchPaymentMethods(): Result<Wallet, Throwable> {
        val result = service.getWallet()
        // A success payload goes through mapWallet; a Failure is returned as the same object.
        return when (result) {
            is Result.Success -> Result.Success(mapper.mapWallet(result.component1()))
            is Result.Failure -> result
        }
    }

    override suspend fun fetchPaymentDetails(paymentId: String): Result<Unit, Throwable> =
        service.deleteWalletItem(paymentId)
}
