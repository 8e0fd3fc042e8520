package com.renmero.mobile.android.feature.checkout.ui.summary

import android.content.res.Resources

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.core.common.ui.payment.PaymentErrorReason
import com.renmero.mobile.android.core.common.ui.payment.PaymentFailure
import com.renmero.mobile.android.core.performance.PerformanceTracer
import com.renmero.mobile.android.core.ui.theme.applyThemeMode
import com.renmero.mobile.android.feature.checkout.place.analytics.PlaceOrderAnalytics
import com.renmero.mobile.android.feature.checkout.place.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.feature.checkout.place.usecase.PlaceOrderUseCase
import com.renmero.mobile.android.lib.appearancesettings.domain.usecase.ObserveAppearanceSettingsUseCase
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutOrder
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentErrorMessages
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentFlowMonitor
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PerformanceErrorDescriber
import com.renmero.mobile.android.lib.checkout.ui.challenge.PaymentChallenge
import com.renmero.mobile.android.lib.checkout.ui.challenge.isNotAutopayment

import kotlinx.coroutines.flow.first

/**
 * Places the order and maps each CheckoutOrder result to a SummaryOutcome. It also records
 * analytics, performance traces and payment-flow errors along the way.
 */
class PlaceOrderInteractor(
    private val placeOrderUseCase: PlaceOrderUseCase,
    private val placeOrderAnalytics: PlaceOrderAnalytics,
    private val placeOrderErrorMapper: ErrorMessageMapper,
    private val performanceTracker: PerformanceTracer,
    private val errorReporter: PaymentFlowMonitor,
    private val errorMessageMapper: PerformanceErrorDescriber,
    private val appearanceSettings: ObserveAppearanceSettingsUseCase,
    private val resources: Resources,
) {
    suspend fun placeOrder(
        paymentData: PlaceOrderRequest,
    ): SummaryOutcome {
        // The flow is reported before the order call, so it is recorded whatever the call returns.
        errorReporter.report(
            PaymentFlowMonitor.PaymentMethodFlow.fromWallet(paymentData.paymentMethod),
            PaymentFlowMonitor.PaymentFlow.PLACE_ORDER,
        )
        return when (
            val checkoutOrder = placeOrderUseCase.placeOrder(
                walletDetails = paymentData.paymentMethod,
                paymentCheckIds = paymentData.paymentCheckIds,
                billingAddressId = paymentData.billingAddressId,
            )
        ) {
            is CheckoutOrder.Success -> buildSuccessResult(checkoutOrder, paymentData)
            is CheckoutOrder.Challenge -> buildChallengeResult(checkoutOrder, paymentData)
            is CheckoutOrder.Redirect -> buildRedirectResult(checkoutOrder, paymentData)
            is CheckoutOrder.Failure -> buildThrowableResult(checkoutOrder.error, paymentData)
        }
    }

    fun trackThreeDsStep(isExternal: Boolean) {
        performanceTracker.recordTrace(
            PERFORMANCE_TRACKER_PLACED_ORDER_TRACE,
            mapOf(PERFORMANCE_TRACKER_PLACED_ORDER_KEY to PERFORMANCE_TRACKER_3DS_VALUE),
        )
        placeOrderAnalytics.trackThreeDSecure(isExternal)
    }

    /**
     * Only the Wallet variant can match; every other WalletDetails type returns false.
     */
    fun isNaverPay(walletDetails: WalletDetails): Boolean =
        (walletDetails as? WalletDetails.Wallet)?.name == WALLET_NAVERPAY_ID

    fun getErrorMessage(paymentFailure: PaymentFailure): String? =
        when (paymentFailure) {
            is PaymentFailure.Generic -> PaymentErrorMessages.describe(paymentFailure.reason)
            is PaymentFailure.Message -> paymentFailure.message
            is PaymentFailure.Redirect -> errorMessageMapper.describe(paymentFailure.error)
            PaymentFailure.Cancelled -> "Payment cancelled"
        }

    private suspend fun buildChallengeResult(
        checkoutOrder: CheckoutOrder.Challenge,
        paymentData: PlaceOrderRequest,
    ): SummaryOutcome {
        trackThreeDsStep(paymentData.isExternalThreeDs)
        // Suspends until the appearance settings emit their first value. The theme mode is applied
        // to the challenge URL before it is shown.
        val themeMode = appearanceSettings.invoke().first()
        return SummaryOutcome.Challenge(
            paymentChallenge = PaymentChallenge.PspWeb3DSChallenge(
                challengeData = checkoutOrder.challengeData.copy(
                    url = applyThemeMode(checkoutOrder.challengeData.url, themeMode),
                ),
                paymentFlow = PaymentFlowMonitor.PaymentFlow.PLACE_ORDER,
                paymentMethodFlow = PaymentFlowMonitor.PaymentMethodFlow.fromWallet(paymentData.paymentMethod).value,
                isNaverPayChallenge = isNaverPay(paymentData.paymentMethod),
                showPreview = checkoutOrder.challengeData.isNotAutopayment(),
            ),
        )
    }

    private fun buildRedirectResult(
        checkoutOrder: CheckoutOrder.Redirect,
        paymentData: PlaceOrderRequest,
    ): SummaryOutcome {
        placeOrderAnalytics.trackThreeDSecureNative()
        return SummaryOutcome.Challenge(
            paymentChallenge = PaymentChallenge.BraintreeChallenge(
                paramToken = checkoutOrder.paramToken,
                pspSession = checkoutOrder.pspSession,
                paymentFlow = PaymentFlowMonitor.PaymentFlow.PLACE_ORDER,
                paymentMethodFlow = PaymentFlowMonitor.PaymentMethodFlow.fromWallet(paymentData.paymentMethod).value,
            ),
        )
    }

    /**
     * Every failure path ends here with an error report and an ErrorPage trace. Indexes 0 to 4 map
     * to specific failures. Any other index falls back to Generic, with the message taken from the
     * mapper.
     */
    private fun buildThrowableResult(
        throwable: Throwable,
        paymentData: PlaceOrderRequest,
    ): SummaryOutcome.Failure {
        // Index of the throwable's type among the known place order errors
        val outcome = when (PlaceOrderErrorSwitch.typeIndex(throwable, 0)) {
            0 -> SummaryOutcome.Failure.CartRestrictions
            1 -> SummaryOutcome.Failure.CheckoutRestrictions
            2 -> SummaryOutcome.Failure.SlotNotDeliverable
            3 -> SummaryOutcome.Failure.GiftCardValidation
            // This is the only outcome that needs request data, the checkout group type.
            4 -> SummaryOutcome.Failure.MinimumSpendNotReached(paymentData.checkoutGroupType)
            else -> SummaryOutcome.Failure.Generic(
                message = placeOrderErrorMapper.getErrorMessage(throwable),
            )
        }
        // This runs after the outcome is chosen, so every branch is reported.
        errorReporter.trackError(errorMessageMapper.describe(throwable), throwable)
        performanceTracker.recordTrace(
            PERFORMANCE_TRACKER_PLACED_ORDER_TRACE,
            mapOf(PERFORMANCE_TRACKER_PLACED_ORDER_KEY to PERFORMANCE_TRACKER_ERROR_PAGE_VALUE),
        )
        return outcome
    }

    fun buildSuccessResult(
        checkoutOrder: CheckoutOrder.Success,
        paymentData: PlaceOrderRequest,
    ): SummaryOutcome.Completed {
        placeOrderAnalytics.trackCheckout(checkoutOrder = checkoutOrder)
        return SummaryOutcome.Completed(
            checkoutOrder = checkoutOrder,
            checkoutGroupName = paymentData.checkoutGroupName,
        )
    }

    fun buildErrorResult(
        failure: PaymentFailure,
        paymentData: PlaceOrderRequest,
    ): SummaryOutcome.Failure {
        // Redirect failures carry a throwable. They reuse the throwable mapping, so they can get a
        // specific outcome and the ErrorPage trace.
        if (failure is PaymentFailure.Redirect) {
            return buildThrowableResult(
                throwable = failure.error,
                paymentData = paymentData,
            )
        }

        // Index of the failure's type; 0 is a generic failure carrying a reason
        val errorMessage = when (PaymentFailureSwitch.typeIndex(failure, 0)) {
            // The cast relies on index 0 meaning Generic. Both reasons map to a string, so no
            // reason falls through.
            0 ->
                when ((failure as PaymentFailure.Generic).reason) {
                    PaymentErrorReason.GENERIC -> R.string.checkout_payment_generic_failure
                    PaymentErrorReason.TOKEN_NOT_FOUND -> R.string.checkout_payment_space_error
                }

            1 -> R.string.checkout_payment_error
            else -> R.string.checkout_summary_place_order_error_message
        }
        // The reported text comes from getErrorMessage, not from the resource string shown to the
        // user, and it can be null.
        errorReporter.trackFailure(getErrorMessage(failure))
        return SummaryOutcome.Failure.Generic(
            message = resources.getString(errorMessage),
        )
    }

    companion object {
        private const val PERFORMANCE_TRACKER_PLACED_ORDER_TRACE = "placeOrderPerformance"
        private const val PERFORMANCE_TRACKER_PLACED_ORDER_KEY = "EndScreen"
        private const val PERFORMANCE_TRACKER_3DS_VALUE = "3DS"
        private const val PERFORMANCE_TRACKER_ERROR_PAGE_VALUE = "ErrorPage"

        private const val WALLET_NAVERPAY_ID = "NAVERPAY"
    }
}
