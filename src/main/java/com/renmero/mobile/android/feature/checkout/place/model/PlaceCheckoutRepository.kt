package com.renmero.mobile.android.feature.checkout.place.model

import com.renmero.mobile.android.core.common.data.payment.PaymentCompleteDto
import com.renmero.mobile.android.core.common.domain.model.checkout.Complete3DSDto
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.successResult
import com.renmero.mobile.android.feature.checkout.data.CheckoutApi as CheckoutDataSource
import com.renmero.mobile.android.lib.checkout.data.CheckoutBraintreeDto
import com.renmero.mobile.android.lib.checkout.data.CheckoutCompleteDto
import com.renmero.mobile.android.lib.checkout.data.CheckoutResultDto
import com.renmero.mobile.android.lib.checkout.data.PspWeb3DSChallengeRequestedDto
import com.renmero.mobile.android.lib.checkout.data.RequestPaymentCheckDto
import com.renmero.mobile.android.lib.checkout.domain.CheckoutRepository
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult as DomainResult
import com.renmero.mobile.android.lib.checkout.mapper.CheckoutDtoMapper
import com.renmero.mobile.android.lib.checkout.model.SelectedPaymentMethodGroup
import com.renmero.mobile.android.lib.checkout.model.data.network.CheckoutApi
import com.renmero.mobile.android.lib.checkout.model.data.network.ICheckoutRepository
import android.net.Uri
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

/**
 * The dataSource type is the feature module's CheckoutApi under an import alias, a different type
 * from the lib CheckoutApi interface this class implements.
 */
internal class PlaceCheckoutRepository @Inject constructor(
    private val mapper: CheckoutDtoMapper,
    private val dataSource: CheckoutDataSource,
    private val checkoutDomain: CheckoutRepository,
) : CheckoutApi, ICheckoutRepository {

    companion object {
        const val stabilityFlag = 0
    }

    /**
     * Successful summary terms are mapped with mapDeliveryTime; a Failure is returned as is, so
     * callers see the data source's own error.
     */
    override suspend fun fetchBasket() =
        when (val result = dataSource.getCheckoutSummaryTerms()) {
            is Result.Success -> successResult(mapper.mapDeliveryTime(result.data))
            is Result.Failure -> result
        }

    override suspend fun addItem(
        storeId: UUID?,
        orderId: String?,
        isPreview: Boolean,
        actionChange: SelectedPaymentMethodGroup?
    ): Result<Any?, Throwable> {
        // storeId and orderId are nullable in the signature but forced with !!, so a null for
        // either throws NullPointerException before any request is made.
        val result = dataSource.updateCheckoutSummary(
            analyticsSourceId = storeId!!,
            paymentCheckId = orderId!!,
            fetchAllocatedPaymentChecks = isPreview,
            paymentMethodUpdateDto = mapper.mapCheckoutModel(actionChange)
        )
        // The successful summary goes to checkoutDomain.placeOrder and its return value is wrapped
        // as success; only the data source's failure comes back as Failure.
        return when (result) {
            is Result.Success -> successResult(checkoutDomain.placeOrder(result.data))
            is Result.Failure -> result
        }
    }

    /**
     * Successful restrictions are mapped with mapPaymentCard before being wrapped.
     */
    override suspend fun clearBasket() =
        when (val result = dataSource.getCheckoutRestrictions()) {
            is Result.Success -> successResult(mapper.mapPaymentCard(result.data))
            is Result.Failure -> result
        }

    /**
     * Returns startCheckout's Result untouched; the orderId is only turned into a request by
     * mapPaymentRequest.
     */
    override suspend fun fetchOrder(orderId: String) =
        dataSource.startCheckout(mapper.mapPaymentRequest(orderId))

    override suspend fun updateItem(
        storeId: UUID,
        orderId: String?,
        isPreview: Boolean
    ): Result<Any?, Throwable> {
        // Unlike addItem, storeId is non-null here and a null orderId is passed on as is; no
        // payment method update is sent.
        val result = dataSource.getCheckoutSummary(
            analyticsSourceId = storeId,
            paymentCheckId = orderId,
            fetchAllocatedPaymentChecks = isPreview
        )
        return when (result) {
            is Result.Success -> successResult(checkoutDomain.placeOrder(result.data))
            is Result.Failure -> result
        }
    }

    override suspend fun confirmOrder(
        orderId: String,
        targetId: String,
        eventService: String,
        tenantUuid: Boolean
    ): DomainResult {
        // orderId, targetId and eventService go to mapPaymentMethod in that order; tenantUuid is
        // not sent and only shapes the mapped result.
        val result = dataSource.submitCheckout(mapper.mapPaymentMethod(orderId, targetId, eventService))
        return when (result) {
            is Result.Success -> toDomainResult(result.data, tenantUuid)
            is Result.Failure -> DomainResult.Error(result.error)
        }
    }

    override suspend fun removeItem(
        storeId: UUID,
        orderId: String?
    ): Result<Any?, Throwable> {
        val result = dataSource.updatePaymentChecks(analyticsSourceId = storeId, paymentChecks = mapper.mapErrorCodes(orderId) as List<RequestPaymentCheckDto>)
        // Payment check updates feed updateCheckout rather than placeOrder.
        return when (result) {
            is Result.Success -> successResult(checkoutDomain.updateCheckout(result.data))
            is Result.Failure -> result
        }
    }

    override suspend fun replaceItem(
        storeId: UUID?,
        actionChange: SelectedPaymentMethodGroup?
    ): Result<Any?, Throwable> {
        // storeId follows the same !! rule as addItem, while a null actionChange is handed to
        // mapCheckoutModel as is.
        val result = dataSource.updatePaymentMethod(
            analyticsSourceId = storeId!!,
            paymentMethodUpdateDto = mapper.mapCheckoutModel(actionChange)
        )
        return when (result) {
            is Result.Success -> successResult(checkoutDomain.updateCheckout(result.data))
            is Result.Failure -> result
        }
    }

    override suspend fun fetchAdjustments(
        reasonCode: String,
        targetId: String,
        tenantUuid: Boolean
    ): DomainResult {
        // reasonCode fills the first field and targetId is sent as the single detail under the key
        // resultToken.
        val request = Complete3DSDto(
            reasonCode,
            null,
            listOf(Complete3DSDto.Complete3DSDtoDetail("resultToken", targetId))
        )
        val result = dataSource.completeThreeDs(request)
        return when (result) {
            is Result.Success -> toDomainResult(result.data, tenantUuid)
            is Result.Failure -> DomainResult.Error(result.error)
        }
    }

    override suspend fun deleteItem(storeId: UUID): Result<Any?, Throwable> {
        // The V2 summary for the store is passed to updateCheckout on success.
        val result = dataSource.getCheckoutSummaryV2(storeId)
        return when (result) {
            is Result.Success -> successResult(checkoutDomain.updateCheckout(result.data))
            is Result.Failure -> result
        }
    }

    // Completes the payment, then finishes 3DS with the token it returns.
    override suspend fun submitAdjustments(
        orderId: String,
        targetId: String,
        eventService: String,
        isPreview: Boolean?,
        tenantUuid: Boolean
    ): DomainResult {
        // eventService is used twice: inside this payment payload and again as the reason code of
        // the follow-up fetchAdjustments call.
        val paymentComplete = PaymentCompleteDto(
            orderId,
            PaymentCompleteDto.PaymentCompletePayloadDto(targetId, eventService, isPreview)
        )
        val result = dataSource.completePayment(paymentComplete)
        // A failing 3DS step returns its own Error, so the result does not show which of the two
        // calls failed.
        return when (result) {
            is Result.Success -> fetchAdjustments(eventService, result.data.resultToken, tenantUuid)
            is Result.Failure -> DomainResult.Error(result.error)
        }
    }

    // ICheckoutRepository (3DS, Braintree and slot checkout of the quick-add and old place-order screens) through the
    // same calls; the last-adjustments flag (second of mapCheckoutModel) is left off, as those callers never had it.
    override suspend fun complete3DSChallenge(psp: String, token: String) = fetchAdjustments(psp, token, false)

    /**
     * paramToken, nonce and pspName fill orderId, targetId and eventService; isPreview and
     * tenantUuid are both false.
     */
    override suspend fun completeBraintreePayment(paramToken: String, nonce: String, pspName: String) =
        submitAdjustments(paramToken, nonce, pspName, false, false)

    /**
     * slotId, cartId and billingAddressId become the orderId, targetId and eventService of the
     * mapPaymentMethod request.
     */
    override suspend fun checkoutWithSlot(slotId: String, cartId: String, billingAddressId: String) =
        confirmOrder(slotId, cartId, billingAddressId, false)

    // Datacash sends back the PaRes and MD of its redirect; no built checkout answer carries a payment reference, so
    // none is sent. A redirect without both throws before any request.
    override suspend fun completeDatacash3DSChallenge(redirectUrl: String): DomainResult {
        val uri = Uri.parse(redirectUrl)
        val paRes = requireNotNull(uri.getQueryParameter("PaRes")) { "Redirect url should contain both PaRes and MD parameters" }
        val md = requireNotNull(uri.getQueryParameter("MD")) { "Redirect url should contain both PaRes and MD parameters" }
        // The two details are sent in the order paRes then md.
        val details = listOf(Complete3DSDto.Complete3DSDtoDetail("paRes", paRes), Complete3DSDto.Complete3DSDtoDetail("md", md))
        // The reason code is fixed to Datacash and the tenant flag to false.
        return when (val result = dataSource.completeThreeDs(Complete3DSDto("Datacash", null, details))) {
            is Result.Success -> toDomainResult(result.data, false)
            is Result.Failure -> DomainResult.Error(result.error)
        }
    }

    suspend fun createPaymentRequest(
        paymentContainerId: WalletDetails,
        correlationId: Boolean,
        fulfilmentIds: List<String>,
        voucherCode: String
    ): DomainResult {

        // The value of this when is the request; the else returns from the whole function, so an
        // unhandled WalletDetails subtype yields an Error and no request is sent.
        val request = when (paymentContainerId) {
            is WalletDetails.Card -> {
                // A Card whose isSavedCard is null is treated as true for the third argument;
                // every card field, nonce and device data included, is forwarded.
                mapper.checkoutRequest(
                    paymentContainerId.paymentMethodGroupId,
                    fulfilmentIds,
                    paymentContainerId.isSavedCard ?: true,
                    paymentContainerId.paymentType,
                    paymentContainerId.financingProviderId,
                    paymentContainerId.paymentMethodNonce,
                    paymentContainerId.deviceData,
                    voucherCode
                )
            }
            is WalletDetails.PaymentMethod -> {
                // The payment type is fixed to PAY_NOW and the third argument to true; no nonce or
                // device data is sent.
                mapper.checkoutRequest(
                    paymentContainerId.paymentMethodGroupId, fulfilmentIds, true,
                    "PAY_NOW", paymentContainerId.financingProviderId, null, null, voucherCode
                )
            }
            is WalletDetails.Saved -> {
                // Only isSavedCard, defaulting to true, is taken from the wallet, with no group,
                // type or provider.
                mapper.checkoutRequest(
                    null, fulfilmentIds, paymentContainerId.isSavedCard ?: true, null, null, null, null, voucherCode
                )
            }
            is WalletDetails.SelectedPayment -> {
                // The summary's chosen payment (PlaceOrderUseCase): its group, type, financing provider and
                // pay-now flag.
                mapper.checkoutRequest(
                    paymentContainerId.type, fulfilmentIds, paymentContainerId.isPayNow ?: false, paymentContainerId.typeName,
                    paymentContainerId.financingProviderId, null, null, voucherCode
                )
            }
            is WalletDetails.Cash -> {
                // Cash sends only the fulfilment ids and voucher code, with the third argument
                // true.
                mapper.checkoutRequest(null, fulfilmentIds, true, null, null, null, null, voucherCode)
            }
            else -> return DomainResult.Error(IllegalArgumentException("No checkout request for $paymentContainerId"))
        }

        val result = dataSource.submitCheckout(request)
        return when (result) {
            is Result.Success -> toDomainResult(result.data, correlationId)
            is Result.Failure -> DomainResult.Error(result.error)
        }
    }

    /**
     * The when has no else, so as an expression it compiles only while these three cases cover
     * every CheckoutResultDto subtype; adding a subtype forces a new branch here.
     */
    fun toDomainResult(checkoutResult: CheckoutResultDto, tenantUuid: Boolean): DomainResult {
        return when (checkoutResult) {
            is CheckoutCompleteDto -> {
                // A null isEdit counts as false, and tenantUuid is forwarded to the mapper.
                mapper.mapCheckoutModel(checkoutResult, checkoutResult.isEdit ?: false, tenantUuid)
            }
            is CheckoutBraintreeDto -> {
                // Any Exception thrown while mapping becomes DomainResult.Error instead of
                // propagating to the caller.
                try {
                    mapper.mapCheckoutResult(checkoutResult)
                } catch (exception: Exception) {
                    DomainResult.Error(exception)
                }
            }
            is PspWeb3DSChallengeRequestedDto -> {
                // Only a valid challenge reaches mapAddress; an invalid one is logged through
                // Timber and returned as Error.
                if (checkoutResult.isValid()) return mapper.mapAddress(checkoutResult)
                else {
                    val exception = IllegalArgumentException("PspWeb3DSChallengeRequestedDto is not valid")
                    Timber.e(exception)
                    DomainResult.Error(exception)
                }
            }
        }
    }
}
