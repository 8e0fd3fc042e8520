/*
 * Places an order and turns the checkout result into a SummaryOutcome for the summary screen.
 * placeOrder starts a payment-processed trace, calls PlaceOrderUseCase, and dispatches on the
 * CheckoutResult. Complete becomes Completed, the PSP web 3DS challenge and the Braintree info
 * become Challenge outcomes, and Error becomes a Failure variant. Failures reported after a
 * challenge come back through buildErrorResult, which either reuses the throwable mapping or picks
 * a string resource and stops the trace. PlaceOrderRequest supplies the payment method, check ids,
 * billing address and checkout group data used along every path.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import android.content.res.Resources

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.core.common.ui.payment.PaymentSelection
import com.renmero.mobile.android.core.common.ui.payment.PaymentFailure
import com.renmero.mobile.android.core.performance.PerformanceTracer
import com.renmero.mobile.android.core.ui.theme.ThemeUrlKt
import com.renmero.mobile.android.feature.checkout.place.analytics.PlaceOrderAnalytics
import com.renmero.mobile.android.feature.checkout.place.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.feature.checkout.place.usecase.PlaceOrderUseCase
import com.renmero.mobile.android.lib.appearancesettings.domain.usecase.ObserveAppearanceSettingsUseCase
import com.renmero.mobile.android.lib.checkout.domain.exception.MinSpendNotReachedException
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentErrorMessages
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper.PaymentFlow
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper.PaymentGroup
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PerformanceErrorDescriber
import com.renmero.mobile.android.lib.checkout.ui.challenge.PaymentChallenge
import com.renmero.mobile.android.lib.checkout.ui.challenge.isNotAutopayment
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.GiftCardsValidationFailedException
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.SlotNotDeliverableException
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.TimeRestrictionException

import kotlinx.coroutines.flow.first
import javax.inject.Inject

class PlaceOrderInteractor @Inject constructor(
    private val placeOrderUseCase: PlaceOrderUseCase,
    private val placeOrderAnalytics: PlaceOrderAnalytics,
    private val placeOrderErrorMapper: ErrorMessageMapper,
    private val performanceTracker: PerformanceTracer,
    private val errorReporter: PaymentProcessedMetricsHelper,
    private val errorMessageMapper: PerformanceErrorDescriber,
    private val appearanceSettings: ObserveAppearanceSettingsUseCase,
    private val resources: Resources,
) {
    /**
     * The payment-processed trace starts before the order call. The error paths later report
     * against it through reportFailure or stopPaymentProcessedTrace.
     */
    suspend fun placeOrder(
        paymentData: PlaceOrderRequest,
    ): SummaryOutcome {
        errorReporter.startPaymentProcessedTrace(PaymentProcessedMetricsHelper.TraceId.create(), PaymentFlow.PLACE_ORDER)
        // Each of the four CheckoutResult cases maps to exactly one builder.
        return when (
            val checkoutOrder = placeOrderUseCase.placeOrder(
                paymentData.paymentMethod,
                paymentData.paymentCheckIds,
                paymentData.billingAddressId,
            ) as CheckoutResult
        ) {
            is CheckoutResult.Complete -> buildSuccessResult(checkoutOrder, paymentData)
            is CheckoutResult.PspWeb3DSChallenge -> buildChallengeResult(checkoutOrder, paymentData)
            is CheckoutResult.BraintreeInfo -> buildRedirectResult(checkoutOrder, paymentData)
            is CheckoutResult.Error -> buildThrowableResult(checkoutOrder.exception, paymentData)
        }
    }

    /**
     * Records the placed-order trace with EndScreen set to 3DS, and tells analytics whether the
     * step came from an external wallet.
     */
    fun trackThreeDsStep(isExternal: Boolean) {
        performanceTracker.recordTrace(
            PERFORMANCE_TRACKER_PLACED_ORDER_TRACE,
            hashMapOf(PERFORMANCE_TRACKER_PLACED_ORDER_KEY to PERFORMANCE_TRACKER_3DS_VALUE),
        )
        placeOrderAnalytics.trackThreeDSecure(isExternal)
    }

    /**
     * Only a WalletDetails.Wallet whose name equals WALLET_NAVERPAY_ID matches; any other
     * WalletDetails subtype gives false.
     */
    fun isNaverPay(walletDetails: WalletDetails): Boolean =
        (walletDetails as? WalletDetails.Wallet)?.name == WALLET_NAVERPAY_ID

    /**
     * This text goes to stopPaymentProcessedTrace in buildErrorResult; the message shown to the
     * user there comes from resources instead.
     */
    fun getErrorMessage(paymentFailure: PaymentFailure): String? =
        when (paymentFailure) {
            is PaymentFailure.PspWebFailure -> PaymentErrorMessages.messageFor(paymentFailure.errorType)
            is PaymentFailure.BraintreeFailure -> paymentFailure.message
            is PaymentFailure.ExceptionFailure -> errorMessageMapper.describe(paymentFailure.throwable)
            PaymentFailure.Cancelled -> "Payment cancelled"
        }

    /**
     * The challenge URL gets the current theme appended. DOM storage is enabled only for the
     * wallet matched by isNaverPay, and closing is allowed only when isNotAutopayment holds for
     * the challenge.
     */
    private suspend fun buildChallengeResult(
        checkoutOrder: CheckoutResult.PspWeb3DSChallenge,
        paymentData: PlaceOrderRequest,
    ): SummaryOutcome {
        trackThreeDsStep(paymentData.isExternalWallet)
        // first() suspends until the settings flow emits, and throws NoSuchElementException if the
        // flow completes without emitting.
        val themeMode = appearanceSettings.invoke().first()
        return SummaryOutcome.Challenge(
            challenge = PaymentChallenge.PspWeb3DSChallenge(
                challenge = checkoutOrder.challenge.copy(
                    pspWebUrl = ThemeUrlKt.appendThemeParam(checkoutOrder.challenge.pspWebUrl, themeMode),
                ),
                paymentFlow = PaymentFlow.PLACE_ORDER,
                paymentGroupName = PaymentGroup.defaultGroup().name,
                isDomStorageEnabled = isNaverPay(paymentData.paymentMethod),
                canClose = isNotAutopayment(checkoutOrder.challenge),
            ),
        )
    }

    /**
     * Tracks the native 3DS step and passes the token and session through as given. Unlike the PSP
     * web path, no theme parameter or performance trace is added.
     */
    private fun buildRedirectResult(
        checkoutOrder: CheckoutResult.BraintreeInfo,
        paymentData: PlaceOrderRequest,
    ): SummaryOutcome {
        placeOrderAnalytics.trackThreeDSecureNative()
        return SummaryOutcome.Challenge(
            challenge = PaymentChallenge.BraintreeChallenge(
                paramToken = checkoutOrder.paramToken,
                pspSession = checkoutOrder.pspSession,
                paymentFlow = PaymentFlow.PLACE_ORDER,
                paymentGroupName = PaymentGroup.defaultGroup().name,
            ),
        )
    }

    /**
     * Known exceptions map to specific Failure variants, and MinSpendNotReachedException carries
     * the request's checkoutGroupType. Anything else becomes Generic with a message from
     * ErrorMessageMapper. Every case is then reported and traced with EndScreen set to ErrorPage.
     */
    private fun buildThrowableResult(
        throwable: Throwable,
        paymentData: PlaceOrderRequest,
    ): SummaryOutcome.Failure {
        // Index of the throwable's type among the known place order errors
        val outcome = when (throwable) {
            is TimeRestrictionException.CartTimeRestrictionException -> SummaryOutcome.Failure.CartRestrictions
            is TimeRestrictionException.CheckoutTimeRestrictionException -> SummaryOutcome.Failure.CheckoutRestrictions
            is SlotNotDeliverableException -> SummaryOutcome.Failure.SlotNotDeliverable
            is GiftCardsValidationFailedException -> SummaryOutcome.Failure.GiftCardValidation
            is MinSpendNotReachedException -> SummaryOutcome.Failure.MinimumSpendNotReached(paymentData.checkoutGroupType)
            else -> SummaryOutcome.Failure.Generic(
                message = placeOrderErrorMapper.getErrorMessage(throwable),
            )
        }
        // Reporting runs after the mapping, so it happens once whatever variant the throwable maps
        // to.
        errorReporter.reportFailure(errorMessageMapper.describe(throwable), throwable)
        performanceTracker.recordTrace(
            PERFORMANCE_TRACKER_PLACED_ORDER_TRACE,
            hashMapOf(PERFORMANCE_TRACKER_PLACED_ORDER_KEY to PERFORMANCE_TRACKER_ERROR_PAGE_VALUE),
        )
        return outcome
    }

    /**
     * Tracks the checkout in analytics, then wraps the result with the request's
     * checkoutGroupName.
     */
    fun buildSuccessResult(
        checkoutOrder: CheckoutResult.Complete,
        paymentData: PlaceOrderRequest,
    ): SummaryOutcome.Completed {
        placeOrderAnalytics.trackCheckout(checkoutOrder = checkoutOrder)
        return SummaryOutcome.Completed(
            result = checkoutOrder,
            checkoutGroupName = paymentData.checkoutGroupName,
        )
    }

    /**
     * Exception failures go through buildThrowableResult and get the same mapping and error-page
     * trace. Other failures pick a string resource, stop the trace with the getErrorMessage text,
     * and return Generic.
     */
    fun buildErrorResult(
        failure: PaymentFailure,
        paymentData: PlaceOrderRequest,
    ): SummaryOutcome.Failure {
        if (failure is PaymentFailure.ExceptionFailure) {
            return buildThrowableResult(
                throwable = failure.throwable,
                paymentData = paymentData,
            )
        }

        // Index of the failure's type; 0 is a generic failure carrying a reason
        val errorMessage = when (failure) {
            is PaymentFailure.PspWebFailure ->
                when (failure.errorType) {
                    // For example, a PspWebFailure with TOKEN_NOT_FOUND yields
                    // checkout_payment_space_error. This inner when lists only GENERIC and
                    // TOKEN_NOT_FOUND and has no else branch.
                    PaymentSelection.GENERIC -> R.string.checkout_payment_generic_failure
                    PaymentSelection.TOKEN_NOT_FOUND -> R.string.checkout_payment_space_error
                }

            is PaymentFailure.BraintreeFailure -> R.string.checkout_payment_error
            else -> R.string.checkout_summary_place_order_error_message
        }
        // Only this path calls stopPaymentProcessedTrace; an ExceptionFailure returned above goes
        // through reportFailure instead.
        errorReporter.stopPaymentProcessedTrace(getErrorMessage(failure))
        return SummaryOutcome.Failure.Generic(
            message = resources.getString(errorMessage),
        )
    }

    /**
     * The trace name, key and values are the strings sent to PerformanceTracer.recordTrace, and
     * the wallet id is compared with WalletDetails.Wallet.name.
     */
    companion object {
        private const val PERFORMANCE_TRACKER_PLACED_ORDER_TRACE = "placeOrderPerformance"
        private const val PERFORMANCE_TRACKER_PLACED_ORDER_KEY = "EndScreen"
        private const val PERFORMANCE_TRACKER_3DS_VALUE = "3DS"
        private const val PERFORMANCE_TRACKER_ERROR_PAGE_VALUE = "ErrorPage"

        private const val WALLET_NAVERPAY_ID = "NAVERPAY"
    }
}
