/*
 * Submits card data to add a wallet item and looks up card-form locations through the PSP
 * card-form API. Both calls follow the same pattern: await the network Result, map a success
 * payload into a domain model, and return any Failure as received. The two methods share no state,
 * so they can be called in any order.
 */
package com.renmero.mobile.android.feature.wallet.network

import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.success
import com.renmero.mobile.android.lib.payment.dto.WalletItemRequestDto
import com.renmero.mobile.android.lib.payment.mapper.CardFormLocationMapper
import com.renmero.mobile.android.lib.payment.mapper.WalletMapper
import com.renmero.mobile.android.lib.payment.model.CardFormLocation
import com.renmero.mobile.android.lib.payment.network.PspCardFormApi

/**
 * Holds separate mappers because wallet items and card-form responses map to different domain
 * types.
 */
internal class PaymentNetworkRepository @javax.inject.Inject constructor(private val networkService: PspCardFormApi, private val paymentMapper: WalletMapper, private val detailsMapper: CardFormLocationMapper) {
    public suspend fun submitPayment(paymentData: String): Result<WalletDetails.PaymentMethod, Throwable> {
        // The raw paymentData string is only wrapped in a request DTO and is not validated here.
        val result = networkService.addWalletItem(WalletItemRequestDto(paymentData))
        return when (result) {
            is Result.Success -> success(paymentMapper.mapWalletItem(result.component1()))
            is Result.Failure -> result
        }
    }

    /**
     * Maps the card form response with detailsMapper, not paymentMapper.
     */
    public suspend fun fetchPaymentDetails(cardFormUrl: String): Result<CardFormLocation, Throwable> {
        val result = networkService.getCardFormLocation(cardFormUrl)
        return when (result) {
            is Result.Success -> success(detailsMapper.toPaymentModel(result.component1()))
            is Result.Failure -> result
        }
    }
}
