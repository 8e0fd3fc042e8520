/*
 * Runs each voucher change through VoucherApi and then feeds a successful cart summary into
 * CheckoutRepository, so checkout state follows the change. Failures are returned unchanged. The
 * payment-check-id flows (addVoucher, removeVoucher) pass the response to placeOrder. The V3 add
 * and V2 remove pass it to updateCheckout.
 */
package com.renmero.mobile.android.feature.voucher.data

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.asSuccess
import com.renmero.mobile.android.lib.checkout.domain.CheckoutRepository
import com.renmero.mobile.android.lib.voucher.domain.VoucherModelFactory
import java.util.UUID
import javax.inject.Inject

internal class VoucherCheckoutUseCase @Inject constructor(
    private val voucherService: VoucherApi,
    private val voucherRequestFactory: VoucherModelFactory,
    private val checkoutRepository: CheckoutRepository,
) {

    /**
     * In the first run, this is the request built by the factory. In the second, this is the API
     * Result, so only a Success reaches placeOrder, and its return value is cast and wrapped with
     * asSuccess.
     */
    suspend fun addVoucherAndCheckout(
        analyticsActionId: UUID?,
        code: String,
        gdprConsent: Boolean?,
        paymentCheckIds: List<String>,
    ) = voucherRequestFactory.createVoucherSummary(code, gdprConsent, paymentCheckIds).run {
        voucherService.addVoucher(analyticsActionId, this)
    }.run {
        when (this) {
            is Result.Success -> (checkoutRepository.placeOrder(data) as CheckoutSummaryData).asSuccess()
            is Result.Failure -> this
        }
    }

    /**
     * Takes no payment check ids, and the V2 summary goes to updateCheckout instead of placeOrder.
     */
    suspend fun addVoucherV3AndCheckout(
        analyticsActionId: UUID?,
        code: String,
        gdprConsent: Boolean?,
    ) = voucherRequestFactory.createVoucher(code, gdprConsent).run {
        voucherService.addVoucherV3(analyticsActionId, this)
    }.run {
        when (this) {
            is Result.Success -> (checkoutRepository.updateCheckout(data) as CheckoutSummaryData).asSuccess()
            is Result.Failure -> this
        }
    }

    /**
     * Returns the API Result as is, with no repository call.
     */
    suspend fun fetchVoucherPreferences() = voucherService.getVoucherPreferences()

    /**
     * The factory turns the ids into the RemoveVoucherRequestDto body for the DELETE-with-body
     * call.
     */
    suspend fun removeVoucherAndCheckout(
        analyticsActionId: UUID?,
        voucherId: String,
        paymentCheckIds: List<String>,
    ) = voucherRequestFactory.createVoucherList(paymentCheckIds).run {
        voucherService.removeVoucher(analyticsActionId, voucherId, this)
    }.run {
        when (this) {
            is Result.Success -> (checkoutRepository.placeOrder(data) as CheckoutSummaryData).asSuccess()
            is Result.Failure -> this
        }
    }

    /**
     * There is no request to build, so the call's Result goes straight into the when.
     */
    suspend fun removeVoucherV2AndCheckout(
        analyticsActionId: UUID?,
        voucherId: String,
    ) = voucherService.removeVoucherV2(analyticsActionId, voucherId).run {
        when (this) {
            is Result.Success -> (checkoutRepository.updateCheckout(data) as CheckoutSummaryData).asSuccess()
            is Result.Failure -> this
        }
    }
}
