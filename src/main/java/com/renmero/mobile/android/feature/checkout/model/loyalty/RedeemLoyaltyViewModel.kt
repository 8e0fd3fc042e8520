/*
 * Backs the redeem-loyalty checkout screen. On creation it loads the applicable loyalty and maps
 * it into a RedeemLoyaltyViewState in state; a failed load posts an error notification and sets
 * isError. applyLoyalty sends the apply request with the current page view id. On success it
 * records metrics and an optional analytics event, then emits LoyaltyApplied(true) into
 * loadingState. continueWithoutLoyalty emits LoyaltyApplied(false) without any request.
 * Notifications go through the NotificationHandler delegate, so addNotification calls land on the
 * injected handler.
 */
package com.renmero.mobile.android.feature.checkout.model.loyalty

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.analytics.RedeemLoyaltyPageComponentEvent
import com.renmero.mobile.android.analytics.UseLoyaltyEvent
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.checkout.usecase.ClearLoyaltyUseCase
import com.renmero.mobile.android.feature.checkout.usecase.LoadLoyaltyUseCase
import com.renmero.mobile.android.feature.loyalty.performancemonitoring.LoyaltyDiscountReporter
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.loyalty.domain.model.ApplicableLoyalty
import com.renmero.mobile.android.lib.loyalty.domain.model.UnusedLoyaltyReason
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyStringFormatter
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID
import kotlin.math.roundToInt
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RedeemLoyaltyViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val errorMessageProvider: ErrorMessageProvider,
    private val loyaltyAmountFormatter: LoyaltyStringFormatter,
    private val resources: Resources,
    private val applyLoyalty: LoadLoyaltyUseCase,
    private val getApplicableLoyalty: ClearLoyaltyUseCase,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val analyticsManager: EventIdProvider,
    private val loyaltyMetricsHelper: LoyaltyDiscountReporter,
    private val getCurrentBasket: BasketSnapshotProvider,
    private val notifications: NotificationHandler,
) : ViewModel(), NotificationHandler by notifications {

    /**
     * Construction throws IllegalArgumentException when the saved state has no "ORDER_REFERENCE".
     * The value is used only in the page-component analytics event.
     */
    private val orderReference = requireNotNull(savedStateHandle.get<String>("ORDER_REFERENCE")) {
        "An order reference must be provided to the RedeemLoyaltyViewModel"
    }

    // Reasons for which loyalty cannot be redeemed at all
    private val hiddenLoyaltyReasons = listOf(
        UnusedLoyaltyReason.APPLICABLE_ITEMS_BELOW_MIN,
        UnusedLoyaltyReason.BALANCE_ZERO,
    )

    // Reasons whose message is shown to the customer
    private val messageLoyaltyReasons = listOf(
        UnusedLoyaltyReason.UNAPPLICABLE_ITEMS_RESTRICTED,
        UnusedLoyaltyReason.MAX_USAGE_RESTRICTED,
    ) + hiddenLoyaltyReasons
    /**
     * The state starts as loading so the screen shows progress before the init coroutine has
     * produced a result.
     */
    private val mutableState = MutableStateFlow(RedeemLoyaltyViewState(isLoading = true))
    val state = mutableState.asStateFlow()

    /**
     * The caller's decision is published here wrapped in EventState. It starts as null, meaning
     * neither apply nor continue has happened yet.
     */
    private val mutableLoadingState = MutableStateFlow<EventState<LoyaltyState?>>(EventState(value = null))
    val loadingState = mutableLoadingState.asStateFlow()

    init {
        loadApplicableLoyalty()
    }

    /**
     * Loyalty is redeemable when there is no unused-loyalty info or its reason is not hidden. For
     * example, BALANCE_ZERO gives false, while MAX_USAGE_RESTRICTED gives true.
     */
    private fun shouldShowLoyalty(unusedLoyaltyInfo: ApplicableLoyalty.UnusedLoyaltyInformation?) = unusedLoyaltyInfo == null || unusedLoyaltyInfo.reason !in hiddenLoyaltyReasons

    /**
     * A message is returned only for the listed reasons. Null info or any other reason gives no
     * alert. Because messageLoyaltyReasons includes the hidden reasons, a hidden reason both
     * blocks redemption and shows its message.
     */
    private fun getLoyaltyMessage(unusedLoyaltyInfo: ApplicableLoyalty.UnusedLoyaltyInformation?): String? {
        return unusedLoyaltyInfo?.takeIf { it.reason in messageLoyaltyReasons }?.message
    }

    /**
     * Progress is built only when minSpend and shortfall are both positive, which also keeps the
     * division away from zero. Example: a balance of 30 units and a minSpend of 80 give 30/80 ×
     * 100 = 37.5, which roundToInt turns into 38.
     */
    private fun buildProgress(balance: LoyaltyAmount, minSpend: LoyaltyAmount, shortfall: LoyaltyAmount) = if (minSpend.units > 0 && shortfall.units > 0) {
        RedeemLoyaltyProgress(
            belowMinMessage = resources.getString(
                ResourceIds.loyalty_below_min_spend_message,
                loyaltyAmountFormatter.formatBalance(shortfall),
                loyaltyAmountFormatter.formatEarnedTitle(minSpend),
            ),
            percentageTowardMin = ((balance.units.toDouble() / minSpend.units.toDouble()) * PERCENT).roundToInt(),
        )
    } else {
        // Null means there is no progress toward a minimum to show.
        null
    }

    private fun loadApplicableLoyalty() {
        viewModelScope.launch {
            // The whole state is replaced, not copied, so data or an error from an earlier load is
            // cleared while loading.
            mutableState.value = RedeemLoyaltyViewState(isLoading = true)

            when (val loyaltyResult = getApplicableLoyalty.execute() as Result<ApplicableLoyalty, Throwable>) {
                is Result.Failure -> onApplicableLoyaltyFailed(loyaltyResult.error)
                is Result.Success -> onApplicableLoyaltyLoaded(loyaltyResult.data)
            }
        }
    }

    /**
     * Unlike loading, this keeps the displayed fields and only raises isLoading. The discount
     * trace is logged before the request is made.
     */
    fun applyLoyalty() {
        viewModelScope.launch {
            mutableState.update { it.copy(isLoading = true) }
            loyaltyMetricsHelper.logDiscountTrace()

            // The page view id is read when apply is pressed and handed to the use case along with
            // the request.
            val pageViewId = pageViewEventReporterHelper.getCurrentPageViewId()
            when (val applyResult = applyLoyalty.loadLoyaltyAndReport(pageViewId)) {
                is Result.Failure -> onApplyLoyaltyFailed(applyResult.error)
                is Result.Success -> onBasketApplied(applyResult.data)
            }
        }
    }

    /**
     * On success isLoading is left raised. The screen is expected to react to the
     * LoyaltyApplied(true) event instead.
     */
    private fun onBasketApplied(basket: CheckoutSummaryData) {
        loyaltyMetricsHelper.logDiscountSuccess()
        trackRemoveLoyalty(basket)
        mutableLoadingState.update { EventState(LoyaltyState.LoyaltyApplied(true)) }
    }

    /**
     * Emits false straight away, with no request and no change to state.
     */
    fun continueWithoutLoyalty() {
        mutableLoadingState.update { EventState(LoyaltyState.LoyaltyApplied(false)) }
    }

    /**
     * Logs the error metric and shows the error text as a notification. It then clears only
     * isLoading, so the loaded balance and discount stay on screen.
     */
    private fun onApplyLoyaltyFailed(throwable: Throwable) {
        loyaltyMetricsHelper.logDiscountError(
            "Failed to apply loyalty discount",
            throwable,
        )
        val errorMessage = errorMessageProvider.errorMessage(throwable)
        Timber.d(throwable, "Failed to apply Loyalty to basket for current customer: $errorMessage")
        addNotification(NotificationStatus.ERROR, errorMessage)

        mutableState.update { it.copy(isLoading = false) }
    }

    /**
     * The state is replaced with an error-only state, which drops any earlier data and the loading
     * flag.
     */
    private fun onApplicableLoyaltyFailed(throwable: Throwable) {
        val errorMessage = errorMessageProvider.errorMessage(throwable)
        Timber.d(throwable, "Failed to get applicable loyalty for current customer: $errorMessage")
        addNotification(NotificationStatus.ERROR, errorMessage)
        mutableState.value = RedeemLoyaltyViewState(isError = true)
    }

    /**
     * Registers the analytics listener for this data first, then publishes the formatted balance,
     * savings, alert, redeemable flag and progress.
     */
    private fun onApplicableLoyaltyLoaded(applicableLoyalty: ApplicableLoyalty) {
        reportLoyaltyEvent(applicableLoyalty)

        mutableState.value = RedeemLoyaltyViewState(
            loyaltyBalance = loyaltyAmountFormatter.formatBalance(applicableLoyalty.balance),
            orderDiscount = loyaltyAmountFormatter.formatAmountSubtitle(applicableLoyalty.savings),
            alertMessage = getLoyaltyMessage(applicableLoyalty.unusedLoyaltyInfo),
            isRedeemable = shouldShowLoyalty(applicableLoyalty.unusedLoyaltyInfo),
            progress = buildProgress(applicableLoyalty.balance, applicableLoyalty.minSpend, applicableLoyalty.shortfall),
        )
    }

    private fun trackRemoveLoyalty(basket: CheckoutSummaryData) {
        // When the GA4_USE_REMOVE_LOYALTY flag is off, no event is built.
        if (!isFeatureEnabled.isEnabled(FeatureFlag.GA4_USE_REMOVE_LOYALTY)) return
        // loyaltyAmount is null when any step of the loyalty → redeemed → money → amount chain is
        // null. groupId is null when there is no current basket.
        val params = UseLoyaltyEvent(
            transactionId = basket.orderId,
            loyaltyAmount = basket.loyalty?.redeemed?.money?.amount?.toDouble(),
            groupId = getCurrentBasket()?.checkoutCorrelationId,
        )
        analyticsManager.createEventId(params)
    }

    /**
     * Creates the page view id for the APPLY_LOYALTY page, which applyLoyalty later reads back
     * from the same tracker.
     */
    fun trackApplyLoyaltyPageView() {
        pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.APPLY_LOYALTY))
    }

    private fun reportLoyaltyEvent(applicableLoyalty: ApplicableLoyalty) {
        // The lambda captures this load's loyalty data. The event is built only when the tracker
        // calls it with a page id.
        pageViewEventReporterHelper.setEventListener { pageId -> buildLoyaltyAnalyticsEvent(applicableLoyalty, pageId) }
    }

    /**
     * The redeemable flag here comes from the same shouldShowLoyalty check as the state's
     * isRedeemable, so analytics and UI agree.
     */
    private fun buildLoyaltyAnalyticsEvent(applicableLoyalty: ApplicableLoyalty, pageId: UUID) = RedeemLoyaltyPageComponentEvent(
        pageId,
        orderReference,
        shouldShowLoyalty(applicableLoyalty.unusedLoyaltyInfo),
        applicableLoyalty.balance.units,
        applicableLoyalty.balance.money,
    )

    private companion object {
        // Scales the balance-to-minimum ratio into a whole-number percentage in buildProgress.
        const val PERCENT = 100
    }
}
