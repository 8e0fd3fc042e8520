package com.renmero.mobile.android.lib.checkout.performancemonitoring

import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes
import com.renmero.mobile.android.lib.performancemonitoring.SpanId
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import java.util.UUID
import javax.inject.Inject

/**
 * Times a payment: the payment-processed span runs from the payment's start to its result, and
 * the challenge span (3DS or Braintree) from the challenge's start to its end. A stop with a
 * message, or a reported failure, ends the span as an error.
 */
class PaymentProcessedMetricsHelper @Inject constructor(private val tracing: Tracing) {

    /** Which flow a payment is made in; stored by name in parcels. */
    enum class PaymentFlow(val variant: String) {
        PLACE_ORDER("place_order"),
        UPDATE_FAILED_PAYMENT("update_failed_payment"),
        QUICK_ADD("quick_add"),
        BULK_QUICK_ADD("bulk_quick_add"),
    }

    /** The payment method group that a payment's metrics are labelled with, by its name. */
    data class PaymentGroup(val name: String) {
        companion object {
            private const val DEFAULT_GROUP = "default"

            fun fromName(name: String) = PaymentGroup(name)

            fun defaultGroup() = PaymentGroup(DEFAULT_GROUP)
        }
    }

    /** Ties the spans of one payment together. */
    data class TraceId(val id: String) {
        companion object {
            fun create() = TraceId(UUID.randomUUID().toString())
        }
    }

    fun startPaymentProcessedTrace(traceId: TraceId, paymentFlow: PaymentFlow) {
        tracing.startSpan(SpanReport(PAYMENT_PROCESSED, attributesOf(traceId, paymentFlow)), null, false)
    }

    fun stopPaymentProcessedTrace(errorMessage: String? = null) {
        tracing.finishSpan(SpanReport(PAYMENT_PROCESSED, errors = ErrorAttributes.buildMessageAttributes(errorMessage)))
    }

    fun startChallengeTrace(traceId: TraceId, paymentFlow: PaymentFlow) {
        tracing.startSpan(SpanReport(PAYMENT_CHALLENGE, attributesOf(traceId, paymentFlow)), null, false)
    }

    fun stopChallengeTrace(errorMessage: String? = null) {
        tracing.finishSpan(SpanReport(PAYMENT_CHALLENGE, errors = ErrorAttributes.buildMessageAttributes(errorMessage)))
    }

    /** Ends the challenge span: as an error when a failure message is given. */
    fun recordEvent(errorMessage: String? = null) = stopChallengeTrace(errorMessage)

    /** Ends the payment-processed span of a completed payment, labelled with its group and flow. */
    fun recordCompletion(paymentGroup: PaymentGroup, paymentFlow: PaymentFlow) {
        tracing.finishSpan(SpanReport(PAYMENT_PROCESSED, mapOf("group" to paymentGroup.name, "variant" to paymentFlow.variant)))
    }

    /** Ends the payment-processed span with the failure's description and cause. */
    fun reportFailure(errorDescription: String?, error: Throwable?) {
        tracing.finishSpan(SpanReport(PAYMENT_PROCESSED, errors = ErrorAttributes.buildErrorAttributes(errorDescription, error)))
    }

    private fun attributesOf(traceId: TraceId, paymentFlow: PaymentFlow) =
        mapOf("traceId" to traceId.id, "variant" to paymentFlow.variant)

    private companion object {
        val PAYMENT_PROCESSED = SpanId.wrap("payment_processed")
        val PAYMENT_CHALLENGE = SpanId.wrap("payment_challenge")
    }
}
