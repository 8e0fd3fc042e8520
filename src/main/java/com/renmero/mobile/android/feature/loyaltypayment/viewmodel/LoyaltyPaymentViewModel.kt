/*
 * Drives a screen where the customer chooses how many loyalty points to spend on an order. It
 * reads the loyalty data, order id and any already applied points from saved state and builds the
 * first view state from them. Typed input is stored by updatePointsToUse and checked by
 * validatePoints, which either shows the discount or an error. applyLoyaltyPayment validates
 * again, submits the points and either emits a one-shot result event or shows an error
 * notification through the delegated NotificationHandler. Both flows are written only here and
 * exposed read-only.
 */
package com.renmero.mobile.android.feature.loyaltypayment.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.checkout.usecase.FetchLoyaltyUseCase
import com.renmero.mobile.android.feature.loyalty.performancemonitoring.LoyaltyDiscountReporter
import com.renmero.mobile.android.feature.loyaltypayment.LoyaltyPaymentValidator
import com.renmero.mobile.android.feature.loyaltypayment.ValidationResult
import com.renmero.mobile.android.feature.loyaltypayment.mapper.LoyaltyPaymentTextMapper
import com.renmero.mobile.android.feature.loyaltypayment.model.LoyaltyPaymentViewState
import com.renmero.mobile.android.feature.loyaltypayment.usecase.LoyaltyPaymentPrefillFormatter
import com.renmero.mobile.android.feature.loyaltypayment.usecase.MoneyPrefillFormatter
import com.renmero.mobile.android.lib.loyalty.domain.analytics.LoyaltyFailureSource
import com.renmero.mobile.android.lib.loyalty.domain.analytics.LoyaltyAnalyticsTracker
import com.renmero.mobile.android.lib.loyalty.domain.model.ConvertibleLoyalty
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyStringFormatter
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.joda.money.Money

@HiltViewModel
internal class LoyaltyPaymentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    loyaltyAmountFormatter: LoyaltyStringFormatter,
    private val moneyFormatter: MoneyFormatter,
    private val applyArbitraryLoyalty: FetchLoyaltyUseCase,
    private val pointsValidator: LoyaltyPaymentValidator,
    private val loyaltyPageViewReporter: LoyaltyAnalyticsTracker,
    notificationObservable: NotificationHandler,
    private val loyaltyPaymentErrorPresentationMapper: LoyaltyPaymentTextMapper,
    private val loyaltyMetricsHelper: LoyaltyDiscountReporter,
    getMinimumMonetaryPayment: MoneyPrefillFormatter,
    getInitialAmountOfPoints: LoyaltyPaymentPrefillFormatter,
) : ViewModel(), NotificationHandler by notificationObservable {

    private val loyalty: ConvertibleLoyalty =
        requireNotNull(savedStateHandle["loyalty"]) { "Loyalty must be passed in arguments" }
    /**
     * Falls back to "-1" when absent; in the shown code orderId is only passed to analytics calls.
     */
    private val orderId: String = savedStateHandle["orderId"] ?: "-1"
    /**
     * Null when no points were applied before; the prefill formatter receives it as is.
     */
    private val appliedPoints: Int? = savedStateHandle["appliedPoints"]
    /**
     * Starts as an event wrapping null and is set to EventState(Unit) only after a successful
     * apply, so collectors can react once to the finish.
     */
    private val resultMutableState = MutableStateFlow<EventState<Unit>>(EventState(null))
    val result: StateFlow<EventState<Unit>> = resultMutableState.asStateFlow()

    /**
     * Property initializers run in declaration order, so loyalty is already set when this state
     * and formatDiscount read it.
     */
    private val uiStateMutable = MutableStateFlow(
        LoyaltyPaymentViewState(
            balance = loyaltyAmountFormatter.formatEarnedTitle(loyalty.balance),
            orderAmount = moneyFormatter.formatMoneyAsDecimal(loyalty.amountToBePaidByCustomer),
            orderDiscount = formatDiscount(),
            minMonetaryPayment = getMinimumMonetaryPayment.formatMoneyPrefill(loyalty.minMonetarySpend),
            pointsToUse = getInitialAmountOfPoints.formatPrefill(loyalty, appliedPoints),
        ),
    )
    val uiState: StateFlow<LoyaltyPaymentViewState> = uiStateMutable.asStateFlow()

    /**
     * The init block runs after the initializers above, so uiState already holds the prefilled
     * points here.
     */
    init {
        // An empty prefill is not validated, so the screen does not open with an error for an
        // empty field.
        if (uiState.value.pointsToUse.isNotEmpty()) {
            validatePoints()
        }
        loyaltyPageViewReporter.trackPointsDisplayed(orderId, loyalty.balance.units)
    }

    // A conversion rate of 1.0 shows no discount; otherwise a zero amount in the order currency.
    fun formatDiscount(): String = if (loyalty.spendConversionRate == 1.0) {
        ""
    } else {
        "-" + moneyFormatter.formatMoneyAsDecimal(Money.of(loyalty.orderPrice.currencyUnit, BigDecimal.ZERO))
    }

    /**
     * Stores the raw text without checking it; validation happens only in validatePoints or
     * applyLoyaltyPayment.
     */
    fun updatePointsToUse(pointsToUse: String) {
        uiStateMutable.update {
            it.copy(pointsToUse = pointsToUse)
        }
    }

    /**
     * Validates the current text again because it may have changed since the last validatePoints
     * call. Returns the Job so a caller can wait for it to finish.
     */
    fun applyLoyaltyPayment(): Job = viewModelScope.launch {
        val pointsToUse = uiState.value.pointsToUse
        val result = pointsValidator.validateAmount(pointsToUse, loyalty)
        // Past this early return, the compiler treats result as Success, which lets
        // result.pointsToUse be read below.
        if (result !is ValidationResult.Success) {
            val errorMessage = loyaltyPaymentErrorPresentationMapper.getMessage(loyalty, result)
            uiStateMutable.update {
                it.copy(errorMessage = errorMessage)
            }
            loyaltyPageViewReporter.trackAddPointsFailure(orderId, LoyaltyFailureSource.VALIDATION, errorMessage)
            return@launch
        }
        // Loading is turned on only after validation passes, and the final update turns it off
        // after either branch.
        uiStateMutable.update {
            it.copy(isLoading = true)
        }
        loyaltyMetricsHelper.logPaymentTrace()
        val spendAmount = result.pointsToUse
        // Sends the validated point count, not the raw text, together with the tracker's newUuid.
        when (val checkoutSummaryResult = applyArbitraryLoyalty.fetchLoyaltyState(spendAmount, loyaltyPageViewReporter.newUuid)) {
            is Result.Success<*> -> {
                loyaltyMetricsHelper.logPaymentSuccess()
                loyaltyPageViewReporter.trackAddPointsSuccess(orderId, spendAmount)
                resultMutableState.value = EventState(Unit)
            }
            is Result.Failure<*> -> {
                // The error is cast safely; if it is not a Throwable, it becomes null and the
                // failure is tracked with a null message.
                val error = checkoutSummaryResult.error as? Throwable
                loyaltyMetricsHelper.logPaymentError("Failed to apply loyalty payment", error)
                loyaltyPageViewReporter.trackAddPointsFailure(orderId, LoyaltyFailureSource.REQUEST, error?.message)
                showErrorSnackbar()
            }
        }
        uiStateMutable.update {
            it.copy(isLoading = false)
        }
    }

    /**
     * On success, updateDiscount also clears any earlier error message.
     */
    fun validatePoints() {
        val pointsToUse = uiState.value.pointsToUse
        val result = pointsValidator.validateAmount(pointsToUse, loyalty)
        if (result is ValidationResult.Success) {
            updateDiscount(result.discount)
        } else {
            uiStateMutable.update {
                it.copy(errorMessage = loyaltyPaymentErrorPresentationMapper.getMessage(loyalty, result))
            }
        }
    }

    /**
     * The minus sign comes from negating the amount, not from a "-" prefix as in formatDiscount.
     * RoundingMode.DOWN cuts off extra digits toward zero: a discount of 1.239 in a currency with
     * two decimals becomes -1.239 and then -1.23.
     */
    fun updateDiscount(discount: BigDecimal) {
        uiStateMutable.update {
            it.copy(
                orderDiscount = if (loyalty.spendConversionRate == 1.0) {
                    ""
                } else {
                    moneyFormatter.formatMoneyAsDecimal(
                        Money.of(loyalty.orderPrice.currencyUnit, discount.negate(), RoundingMode.DOWN),
                    )
                },
                errorMessage = null,
            )
        }
    }

    /**
     * Closing the screen is tracked as a failure with the CLOSED source and no message.
     */
    fun reportClosed() {
        loyaltyPageViewReporter.trackAddPointsFailure(orderId, LoyaltyFailureSource.CLOSED, null)
    }

    /**
     * Runs in viewModelScope and calls clear() before adding the error notification titled by the
     * mapper.
     */
    fun showErrorSnackbar() {
        viewModelScope.launch {
            clear()
            addNotification(
                status = NotificationStatus.ERROR,
                text = loyaltyPaymentErrorPresentationMapper.title
            )
        }
    }
}
