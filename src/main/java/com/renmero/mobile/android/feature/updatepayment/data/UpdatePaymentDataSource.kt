/*
 * Wraps the update-payment Retrofit service and the shared payment-complete API, turning raw
 * network responses into domain results. Successful responses are mapped into order-id lists,
 * failed-payment details or a PaymentUpdateResult. Failures are passed back unchanged, so callers
 * see the original error. UpdatePaymentRepository2 calls submitPayment and then completePayment in
 * sequence, using the token the first call returns.
 */
package com.renmero.mobile.android.feature.updatepayment.data

import com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout.PaymentMethodDto
import com.renmero.mobile.android.core.common.data.payment.PaymentCompleteDto
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.asSuccess
import com.renmero.mobile.android.feature.updatepayment.data.mapper.UpdatePaymentMapper
import com.renmero.mobile.android.feature.updatepayment.domain.model.OrderFailedPaymentsResponse
import com.renmero.mobile.android.lib.payment.dto.UpdateOrderPaymentRequestDtoV3
import com.renmero.mobile.android.lib.payment.dto.UpdatePaymentCompleteRequestDto
import com.renmero.mobile.android.lib.payment.dto.UpdatePaymentDto
import com.renmero.mobile.android.lib.payment.dto.UpdatePaymentFormResponseDto
import com.renmero.mobile.android.lib.payment.dto.UpdatePaymentResponseDtoV3
import com.renmero.mobile.android.lib.payment.dto.UpdatePaymentResultResponseDto
import com.renmero.mobile.android.lib.payment.dto.UpdatePaymentSessionResponseDto
import com.renmero.mobile.android.lib.payment.mapper.PaymentDetailsMapper
import com.renmero.mobile.android.lib.payment.model.PaymentUpdateResult
import com.renmero.mobile.android.lib.payment.network.PaymentCompleteApi
import javax.inject.Inject

internal class UpdatePaymentDataSource @Inject constructor(
    private val api: UpdatePaymentService,
    private val paymentNetwork: PaymentCompleteApi,
    private val paymentMapper: PaymentDetailsMapper,
    private val dtoMapper: UpdatePaymentMapper
) {

    /**
     * Delegates to the shared PaymentCompleteApi rather than UpdatePaymentService; the response's
     * resultToken is what the repository later passes to completePayment.
     */
    suspend fun submitPayment(payment: PaymentCompleteDto): Result<PaymentCompleteDto.PaymentCompleteResponseDto, Throwable> =
        paymentNetwork.completePayment(payment)

    suspend fun completePayment(orderId: String): Result<Unit, Throwable> {
        // The order id is sent in the request's token field.
        val request = UpdatePaymentCompleteRequestDto(token = orderId)
        return api.completePayment(request)
    }

    /**
     * A null failedPayments list becomes empty and entries without an orderId are dropped, so
     * entries with ids "A", null and "B" yield ["A", "B"]; an empty list is still a Success.
     */
    suspend fun getFailedPaymentIds(): Result<List<String>, Throwable> =
        when (val response = api.getFailedPaymentIds()) {
            is Result.Success -> response.data.failedPayments.orEmpty().mapNotNull { it.orderId }.asSuccess()
            is Result.Failure -> response
        }

    /**
     * Fetches one failed payment by order id and converts its DTO through UpdatePaymentMapper;
     * failures skip the mapper.
     */
    suspend fun getFailedPayment(id: String): Result<OrderFailedPaymentsResponse, Throwable> =
        when (val response = api.getFailedPayment(id)) {
            is Result.Success -> dtoMapper.toDomain(response.data).asSuccess()
            is Result.Failure -> response
        }

    /**
     * Picks the mapper by the concrete response subtype; the when has no else branch, so any new
     * subtype of UpdatePaymentResponseDtoV3 needs its own branch here before this compiles.
     */
    private fun mapUpdatePaymentResult(response: UpdatePaymentResponseDtoV3): PaymentUpdateResult =
        when (response) {
            is UpdatePaymentResultResponseDto -> paymentMapper.mapWalletDetails(response)

            is UpdatePaymentFormResponseDto -> paymentMapper.mapBankDetails(response)

            is UpdatePaymentSessionResponseDto -> try {
                // Only the session mapping is guarded: an exception here becomes
                // PaymentUpdateResult.Failure inside a successful Result, whereas exceptions from
                // the wallet or bank mappers propagate out of updatePayment.
                paymentMapper.mapSchemeDetails(response)
            } catch (e: Exception) {
                PaymentUpdateResult.Failure(e)
            }
        }

    suspend fun updatePayment(
        validToken: String,
        isSetAsDefault: Boolean,
        paymentTokenId: String,
        financierId: String
    ): Result<PaymentUpdateResult, Throwable> {
        // paymentTokenId, isSetAsDefault and financierId are each written twice, on
        // UpdatePaymentDto and inside PaymentMethodDto; the two trailing PaymentMethodDto
        // arguments are always null here.
        val dto = UpdateOrderPaymentRequestDtoV3(
            validToken,
            UpdatePaymentDto(
                paymentTokenId,
                PaymentMethodDto(
                    paymentTokenId,
                    isSetAsDefault,
                    financierId,
                    null,
                    null,
                ),
                isSetAsDefault,
                financierId,
            )
        )

        // Network failures are returned untouched; only a success goes through
        // mapUpdatePaymentResult.
        return when (val response = api.updatePayment(dto)) {
            is Result.Success -> mapUpdatePaymentResult(response.data).asSuccess()
            is Result.Failure -> response
        }
    }
}
