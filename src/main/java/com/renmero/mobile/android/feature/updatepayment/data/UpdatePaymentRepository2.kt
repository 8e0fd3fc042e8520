/*
 * Adapts UpdatePaymentDataSource to the PaymentDataSource interface, so the generic payment-card
 * calls operate on failed order payments. Listing cards returns failed-payment order ids, adding a
 * card updates an order's payment, and deleting a card completes that update. updatePaymentCard
 * chains two network calls through the data source.
 */
package com.renmero.mobile.android.feature.updatepayment.data

import com.renmero.mobile.android.core.common.data.payment.PaymentCompleteDto
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.payment.data.PaymentDataSource
import com.renmero.mobile.android.lib.payment.model.PaymentUpdateResult
import javax.inject.Inject

internal class UpdatePaymentRepository2 @Inject constructor(
    private val dataSource: UpdatePaymentDataSource
) : PaymentDataSource {

    override suspend fun getPaymentCards(): Result<List<String>, Throwable> =
        dataSource.getFailedPaymentIds()
    override suspend fun deletePaymentCard(orderId: String): Result<Unit, Throwable> =
        dataSource.completePayment(orderId)
    override suspend fun addPaymentCard(
        validToken: String,
        isSetAsDefault: Boolean,
        paymentTokenId: String,
        financierId: String
    ): Result<PaymentUpdateResult, Throwable> = dataSource.updatePayment(validToken, isSetAsDefault, paymentTokenId, financierId)

    override suspend fun updatePaymentCard(
        resultToken: String,
        failureReason: String,
        requestId: String,
        consentTermsAccepted: Boolean?
    ): Result<Unit, Throwable> {
        val paymentPayload = PaymentCompleteDto(
            resultToken,
            PaymentCompleteDto.PaymentCompletePayloadDto(
                failureReason,
                requestId,
                consentTermsAccepted
            )
        )

        // Submits the result first; only on success is its resultToken sent to the completion
        // call, so a failed submit never reaches completion and its error is rewrapped as a new
        // Failure.
        return when (val result = dataSource.submitPayment(paymentPayload)) {
            is Result.Success -> {
                val orderId = result.data.resultToken
                // The completion call's outcome becomes the method's result, so a successful
                // submit can still end in Failure.
                deletePaymentCard(orderId)
            }
            is Result.Failure -> Result.Failure(result.error)
        }
    }
}
