package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.common.domain.model.checkout.SimplifiedPaymentChecks
import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.performance.PerformanceTracer
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.toSuccess
import com.renmero.mobile.android.core.util.archcomponents.result.valueOrNull
import com.renmero.mobile.android.feature.checkout.analytics.CheckoutSummaryAnalytics
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentMethodsCheck
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutFetchUseCase2
import com.renmero.mobile.android.feature.checkout.model.CheckoutSummaryStateMapper
import com.renmero.mobile.android.feature.checkout.model.CheckoutSummaryMapper
import com.renmero.mobile.android.feature.checkout.ui.CheckoutOrderItemsMapper
import com.renmero.mobile.android.feature.checkout.ui.mapper.OrderItemsMatcher
import com.renmero.mobile.android.feature.checkout.ui.summary.PaymentSelectionPresenter
import com.renmero.mobile.android.lib.basket.ui.mapper.BasketItemMapper
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutSummaryInfo
import com.renmero.mobile.android.lib.checkout.usecase.SyncBasketUseCase
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.giftcards.domain.model.ApplyResult
import com.renmero.mobile.android.lib.giftcards.ui.mapper.GiftCardMapper
import com.renmero.mobile.android.lib.paymentselector.PromoSelectorUtils
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * NotificationHandler calls are delegated to basketEvents. Screen state, navigation and dialog
 * events live in flows passed in, so whoever builds this class owns and observes them.
 */
internal class CheckoutSummaryViewModel(
    private val checkoutAnalytics: CheckoutSummaryAnalytics,
    private val resources: Resources,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val giftCardMapper: GiftCardMapper,
    private val performanceTracker: PerformanceTracer,
    private val checkoutNavigator: CheckoutOrderItemsMapper,
    private val getProductsForCheckoutSummaryUseCase: SyncBasketUseCase,
    private val basketMapper: BasketItemMapper,
    private val contentBlockHelper: ContentBlockTracker,
    private val basketEvents: NotificationHandler,
    private val summaryStateMapper: CheckoutSummaryStateMapper,
    private val orderDiffUtils: OrderItemsMatcher,
    private val checkoutSummaryToolbarHandler: CheckoutSummaryToolbarHandler,
    private val paymentChecksMapper: CheckoutSummaryMapper,
    private val paymentCheckUseCase: PaymentMethodsCheck,
    private val checkoutUseCase: CheckoutFetchUseCase2,
    private val checkoutSummaryPaymentDelegate: PaymentSelectionPresenter,
    private val summaryState: MutableStateFlow<CheckoutSummaryScreenState>,
    private val navigationEvents: MutableStateFlow<EventState<CheckoutSummaryEvent>>,
    private val eventFlow: MutableStateFlow<EventState<Boolean>>,
    private val contentBlockState: StateFlow<CheckoutSummaryAnalyticsData>,
    private val analyticSourceIdState: StateFlow<UUID?>,
) : ViewModel(), CheckoutSummaryListener, NotificationHandler by basketEvents {

    override fun onErrorDismissed(assetId: String) {
        viewModelScope.launch {
            // Nothing happens unless the screen is in a success state.
            val state = summaryState.getCurrentSuccessState() ?: return@launch

            val deliveryOptions = state.summaryDataInfo.deliveryOptionsModal?.deliveryOptions
            // Falls back to an empty string when there is no modal, while deliveryOptions stays
            // null.
            val groupId = state.summaryDataInfo.deliveryOptionsModal?.groupId.orEmpty()

            val result =
                slotAddressUpdater.update(
                    deliveryOptions,
                    groupId,
                    assetId,
                )

            if (result is Result.Success) {
                // state is the snapshot taken before the suspending update, so this is the option
                // that was selected when the error was dismissed.
                val deliveryOptionId =
                    state.summaryDataInfo.deliveryAssetsDropdown
                        ?.selectedOption
                        ?.id
                        .orEmpty()

                trackAssetChanged(deliveryOptionId, assetId)
                onDeliveryOptionsChanged(result.value)
            }
            if (result is Result.Failure) {
                showFailureMessage()
            }
        }
    }

    // Order items are only built when the order items feature is enabled.
    private suspend fun getOrderItems(basket: CheckoutSummaryData): OrderItemsUiModel? {
        // Both a disabled flag and a failed product fetch give null, so callers cannot tell the
        // two apart.
        if (!featureFlags.isEnabled(FeatureFlag.ORDER_ITEMS)) {
            return null
        }
        val result =
            when (val products = getProductsForCheckoutSummaryUseCase.execute(basket.items)) {
                is Result.Success ->
                    checkoutNavigator
                        .map(basket.groupName, basket.itemsPerGroups, products.value)
                        .toSuccess()

                is Result.Failure -> products
            }
        return result.valueOrNull()
    }

    fun onGiftCardResult(result: ApplyResult) {
        // On success the redeem screen opens with a single loading placeholder. The message and
        // the refresh happen for both outcomes.
        if (result is ApplyResult.Success) {
            navigateToRedeemGiftCards(listOf(giftCardMapper.loadingItem()))
        }
        showGiftCardMessage(result.message)
        refreshCheckoutSummary()
    }

    fun onSummaryLoaded(summary: CheckoutSummaryInfo) {
        // A summary that arrives while the screen is loading or in error is dropped.
        val state = summaryState.value.state
        if (state !is CheckoutSummaryState.SuccessState) {
            return
        }
        val checkoutSummaryData = summary.checkoutSummaryData
        // The basket-updated event is emitted before any state is mapped, even if mapping later
        // reports a failure.
        if (isBasketUpdated(checkoutSummaryData)) {
            navigationEvents.value = EventState(CheckoutSummaryEvent.BasketUpdated)
        }
        val orderItems =
            orderDiffUtils.map(summary.checkoutSummaryData.items, state.summaryDataInfo.orderItems)
        // Age confirmation and delivery options are carried over from the previous state, not
        // taken from the new summary.
        val summaryDataInfo =
            summaryStateMapper.map(
                checkoutSummaryData,
                state.summaryDataInfo.ageConfirmation,
                state.summaryDataInfo.deliveryOptionsModal?.deliveryOptions,
                summary.deliveryInfo,
                orderItems,
            )
        summaryState.updateCheckoutState { it.copy(summaryDataInfo = summaryDataInfo) }
        // A null here means the existing order items could not be matched, so they are loaded
        // again from the new basket.
        if (orderItems == null) {
            loadOrderItems(checkoutSummaryData.groupName, checkoutSummaryData.itemsPerGroups, checkoutSummaryData.items)
        }
        val checksUsedInOrder = checkoutSummaryData.checksUsedInOrder
        // Stays null when the summary has no payment selector info.
        val selectedPaymentMethod =
            summary.paymentSelector.info
                ?.paymentMethods
                ?.let { PromoSelectorUtils.selectedPaymentMethod(it) }
        val paymentChecksPayment = paymentChecksMapper.map(checksUsedInOrder, selectedPaymentMethod)

        // The previous selection is passed in so the delegate can work from what the user already
        // chose.
        val selectionResult = checkoutSummaryPaymentDelegate.getSelection(summary, state.paymentSelection)
        if (selectionResult is Result.Success) {
            val selectionState = selectionResult.value
            summaryState.updateCheckoutState { it.copy(selectionState = selectionState) }
            updatePaymentSelection(selectionState.paymentSelector.selection, selectionState.paymentUiModel)
        }
        // A failed selection still lets the summary, comparisons and payment checks below be
        // processed.
        if (selectionResult is Result.Failure) {
            showFailureMessage()
        }
        processSummaryInfo(summaryDataInfo)
        // state was read before summaryState was updated above, so this is the data from before
        // the new summary, which lets the comparisons below see old against new.
        val previousSummaryDataInfo = state.summaryDataInfo
        compareSummaryInfo(previousSummaryDataInfo, summaryDataInfo)
        compareSummaryTotals(previousSummaryDataInfo, summaryDataInfo)
        // This uses the payment checks mapped before the selection was updated.
        onPaymentChecksUpdated(summaryDataInfo.paymentChecks.paymentChecksState, paymentChecksPayment)
    }

    override fun onAddNewPaymentMethodClicked() {
        log("add new payment method clicked")
        navigationEvents.value = EventState(CheckoutSummaryEvent.AddNewPaymentMethod)
    }

    fun getAnalyticSourceIdState(): StateFlow<UUID?> = analyticSourceIdState

    fun trackGiftCardSheetShown() {
        checkoutAnalytics.giftCardSheetShown()
    }

    override fun onActionConfirmed(openAddGiftCardSheet: () -> Unit) {
        val giftCards = getGiftCards()
        // Tracked before branching, so both an empty and a non-empty gift card list are recorded.
        checkoutAnalytics.trackGiftCardsClicked(
            paymentCheckId = summaryState.getPrimaryPaymentCheckId(),
            ids = giftCards,
        )

        // With no gift cards there is nothing to redeem, so the add sheet opens instead.
        if (giftCards.isEmpty()) {
            openAddGiftCardSheet()
            return
        }
        navigateToRedeemGiftCards(giftCards)
    }

    override fun getContentBlockState(): StateFlow<CheckoutSummaryAnalyticsData> = contentBlockState

    /**
     * Null whenever the screen is not in a success state or any step in the chain is missing.
     */
    fun StateFlow<CheckoutSummaryScreenState>.getLoyaltyAmount(): LoyaltyAmount? =
        successStateOrNull()
            ?.summaryDataInfo
            ?.paymentChecks
            ?.loyaltyState
            ?.loyaltyAmount

    fun onSlotBookingFinished() {
        log("slot booking finished, refreshing checkout summary")
        refreshCheckoutSummary()
    }

    fun onAgeConfirmationAccepted(accepted: Boolean) {
        summaryState.updateCheckoutState { it.copy(ageConfirmationAccepted = accepted) }
    }

    override fun onGroupUpdated(
        analyticSourceId: UUID,
        paymentCheckId: String,
        fetchAllocatedPaymentChecks: Boolean,
    ) {
        viewModelScope.launch {
            // The promotion selector is hidden before the request runs, and loading is cancelled
            // on both outcomes.
            summaryState.applyUpdate {
                it.hidePromotionSelector()
            }

            val result =
                cowUseCase.execute(
                    analyticSourceId,
                    paymentCheckId,
                    fetchAllocatedPaymentChecks,
                )

            if (result is Result.Failure) {
                cancelLoading()
                handleError(result.error)
            }
            if (result is Result.Success) {
                cancelLoading()
                updateNotification(
                    NotificationStatus.SUCCESS,
                    resources.getString(R.string.payment_check_applied),
                )
            }
        }
    }

    override fun onRefreshProducts() {
        viewModelScope.launch {
            actionUseCase.execute()
        }
    }

    override fun onBillingAddressAdded(billingAddress: BillingAddress) {
        log("billing address added")
        summaryState.updateCheckoutState { it.copy(billingAddress = billingAddress) }
    }

    /**
     * Any state other than SuccessState gives null.
     */
    fun StateFlow<CheckoutSummaryScreenState>.successStateOrNull(): CheckoutSummaryState.SuccessState? =
        value.state as? CheckoutSummaryState.SuccessState

    fun showSuccessNotification() {
        updateNotification(NotificationStatus.SUCCESS, resources.getString(R.string.success_notification))
    }

    fun updateToolbar(checkoutSummaryData: CheckoutSummaryData) {
        checkoutSummaryToolbarHandler.update(checkoutSummaryData)
    }

    override fun onStart() {
        log("content block clicked")
        // sourceEventId is added only when a source id exists and the helper returns a value for
        // it.
        val sourceEventId = analyticSourceIdState.value?.let { contentBlockHelper.getSourceEventId(it) }
        val analyticsData =
            buildMap<String, Any> {
                put("source", PageViewEvent.Source.CONTENT_BLOCK)
                if (sourceEventId != null) {
                    put("sourceEventId", sourceEventId)
                }
            }
        // Without a content block link no navigation event is sent, although the analytics map has
        // already been built.
        summaryState.value.contentBlock?.contentBlock?.link?.let { url ->
            navigationEvents.value = EventState(CheckoutSummaryEvent.OpenUrl(url, analyticsData))
        }
    }

    override fun onDialogCancelled() {
        eventFlow.value = EventState(false)
    }

    override fun onStop() {
        log("retry button clicked")
        loadCheckoutSummary()
    }

    /**
     * Null unless the screen is in a success state.
     */
    fun getSimplifiedPaymentChecks(): SimplifiedPaymentChecks? =
        summaryState.successStateOrNull()?.let {
            it.summaryDataInfo.paymentChecks.paymentChecksState.selectedPaymentCheck.simplifiedChecks
        }
}
