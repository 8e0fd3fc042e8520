/*
 * Builds error-log parameters for the update-failed-payment screen and passes them to
 * Logs.logError with Timber and a null last argument. The specific log methods fix an event name
 * and an error source and delegate to logError, which adds the exception's class name and message.
 * For an ApiException it also adds the status code and any reason and info. The Braintree and
 * null-state methods build fixed maps without an exception.
 */
package com.renmero.mobile.android.feature.updatepayment.ui

import com.renmero.mobile.android.core.util.Logs
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import timber.log.Timber

internal class FailedPaymentAnalytics @javax.inject.Inject constructor() {

    fun logError(eventName: String, errorSource: String, exception: Throwable) {
        val params = mutableMapOf(
            "screen" to "UpdateFailedPayment",
            "errorSource" to errorSource,
            "errorType" to exception.javaClass.simpleName,
            "errorMessage" to (exception.message ?: ""),
        )
        // Only ApiException carries response details, and the reason and info are added only when
        // non-null, so no map value is ever null; a null exception message becomes an empty string
        // instead.
        if (exception is ApiException) {
            params["responseCode"] = exception.statusCode.toString()
            exception.errorReason?.let { params["errorReason"] = it }
            exception.errorInfo?.let { params["errorInfo"] = it }
        }
        Logs.logError(Timber, eventName, params.toMap(), null)
    }

    fun logOrderLoadError(exception: Throwable) =
        logError("failed_payment_order_load_error", "loadOrderFailedPaymentsData", exception)

    /**
     * This uses the same errorSource as the order-load log, so only the event name tells a wallet
     * failure from an order failure.
     */
    fun logWalletLoadError(exception: Throwable) =
        logError("failed_payment_wallet_load_error", "loadOrderFailedPaymentsData", exception)

    fun logWalletRefreshError(exception: Throwable) =
        logError("failed_payment_wallet_refresh_error", "refreshPaymentMethods", exception)

    fun logUpdateError(exception: Throwable) =
        logError("failed_payment_update_error", "onUpdatePaymentError", exception)

    fun logComplete3DSError(exception: Throwable) =
        logError("failed_payment_complete_3ds_error", "onComplete3DSError", exception)

    fun logBraintreeError(message: String) {
        Logs.logError(
            Timber,
            "failed_payment_braintree_3ds_error",
            mapOf(
                "screen" to "UpdateFailedPayment",
                "errorSource" to "onBraintreePaymentResult",
                "errorMessage" to message,
            ),
            null,
        )
    }

    fun logOrderStateNull() {
        Logs.logError(
            Timber,
            "failed_payment_order_state_null",
            mapOf(
                "screen" to "UpdateFailedPayment",
                "errorSource" to "onUpdateFailedPaymentSuccess",
            ),
            null,
        )
    }

    companion object
}
