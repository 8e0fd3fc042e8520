/*
 * Backs the order confirmation screen. The checkout result is taken once from
 * PendingConfirmationHolder at construction and turned into ConfirmationState.Success through the
 * details and summary use cases; without a result the state stays Loading(null). UI callbacks
 * either copy the Success state through updateSuccess, which ignores them while the state is not
 * Success, or push a one-off ConfirmationAction into the actions flow. trackPageView has to run
 * before the summary expand and collapse events, which need the page view id it stores.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.events.SummaryCollapsedEvent
import com.renmero.mobile.android.core.analytics.events.SummaryExpandedEvent
import com.renmero.mobile.android.core.common.domain.model.SummaryItem
import com.renmero.mobile.android.core.common.domain.usecase.ClipboardCopier
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.performance.FirebasePerformanceMeter
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.checkout.confirmation.provider.PendingConfirmationHolder
import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.CheckoutResultArgs
import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.ConfirmationState
import com.renmero.mobile.android.feature.checkout.confirmation.usecase.CheckoutResultDetailsUseCase
import com.renmero.mobile.android.feature.checkout.confirmation.usecase.CheckoutSummaryWidgetUseCase
import com.renmero.mobile.android.feature.checkout.inappreview.domain.InAppReviewRepository
import com.renmero.mobile.android.feature.checkout.inappreview.domain.usecase.InAppReviewStatusUseCase
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement
import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import com.renmero.mobile.android.service.analytics.events.PageAttributesEvent
import com.renmero.mobile.android.service.analytics.events.PageViewEvent
import com.renmero.mobile.core.basket.data.BasketManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The order confirmation screen's state: the checkout result that the navigator left in the
 * holder becomes ConfirmationState.Success; one-off navigation goes out as ConfirmationAction.
 */
@HiltViewModel
class CheckoutConfirmationViewModel @Inject constructor(
    pendingConfirmationHolder: PendingConfirmationHolder,
    private val checkoutResultDetailsUseCase: CheckoutResultDetailsUseCase,
    private val checkoutSummaryWidgetUseCase: CheckoutSummaryWidgetUseCase,
    private val inAppReviewStatusUseCase: InAppReviewStatusUseCase,
    private val inAppReviewRepository: InAppReviewRepository,
    private val firebasePerformanceMeter: FirebasePerformanceMeter,
    private val pageViewEventReporterHelper: PageViewEventReporterHelper,
    private val basketManager: BasketManager,
    private val clipboardCopier: ClipboardCopier,
    private val eventIdProvider: EventIdProvider,
) : ViewModel() {

    /**
     * This must stay above state, because property initializers run in declaration order and
     * state's initializer would otherwise read null here.
     */
    private val result: CheckoutResultArgs? = pendingConfirmationHolder.consume()

    /**
     * The state is built synchronously in the constructor, so when a result was pending the first
     * collector already sees Success.
     */
    private val state = MutableStateFlow<ConfirmationState>(
        result?.let(::toSuccess) ?: ConfirmationState.Loading(null),
    )

    /**
     * It starts at EventState(null). As a StateFlow it keeps only the latest action, so an action
     * replaced before it is collected is never seen.
     */
    private val actions = MutableStateFlow<EventState<ConfirmationAction?>>(EventState(null))

    /**
     * Stays null until trackPageView runs.
     */
    private val pageViewIdState = MutableStateFlow<UUID?>(null)

    fun getState(): StateFlow<ConfirmationState> = state

    internal fun getActions(): StateFlow<EventState<ConfirmationAction?>> = actions

    fun getPageViewIdState(): StateFlow<UUID?> = pageViewIdState

    /**
     * Maps the args field by field. Only the SummaryItem entries of args.summary are kept, the
     * order reference is always shown, and the alert and content block start as null.
     */
    private fun toSuccess(args: CheckoutResultArgs) = ConfirmationState.Success(
        editOrderCutOut = args.orderEditCutoff?.toString(),
        orderReference = args.orderId,
        checkoutDetails = checkoutResultDetailsUseCase.getCheckoutDetails(args),
        summaryDetails = args.summary.filterIsInstance<SummaryItem>(),
        taxDetails = args.taxDetails,
        summary = checkoutSummaryWidgetUseCase.buildSummaryWidget(args),
        orderItemsUiModel = args.orderItemsUiModel,
        shouldShowOrderReference = true,
        shouldShowEditOrder = args.isEditable,
        shouldShowPendingPayment = args.isEditRestrictedDueToPendingPayment,
        isSeasonalSlot = args.isSeasonalSlot,
        orderNotEditableAlert = null,
        contentBlockUiModel = null,
    )

    private fun send(action: ConfirmationAction) {
        actions.value = EventState(action)
    }

    /**
     * Reads the current value and writes back the updated copy. While the state is Loading or any
     * other non-Success state, the update is dropped.
     */
    private fun updateSuccess(update: (ConfirmationState.Success) -> ConfirmationState.Success) {
        val current = state.value
        if (current is ConfirmationState.Success) state.value = update(current)
    }

    fun stopPlaceOrderTrace() {
        // Ends the place-order trace with EndScreen=OrderComplete as its attribute.
        firebasePerformanceMeter.stopTrace(PLACE_ORDER_PERF_TRACE_NAME, mapOf("EndScreen" to "OrderComplete"))
    }

    /** Without the notification permission the incentive opens; else the in-app review may. */
    fun initUserPrompts(isNotificationsPermissionGranted: Boolean) {
        // Without the permission, Retry is sent and the review check is skipped.
        if (!isNotificationsPermissionGranted) {
            send(ConfirmationAction.Retry)
            return
        }
        viewModelScope.launch {
            val status = inAppReviewStatusUseCase.checkStatus()
            // Dismiss is sent only when the check succeeds and returns Eligible; a failed check or
            // any other status sends nothing.
            if (status is Result.Success && status.data == InAppReviewStatusUseCase.ReviewStatus.Eligible) {
                send(ConfirmationAction.Dismiss)
            }
        }
    }

    fun trackPageView() {
        pageViewEventReporterHelper.reportPageView {
            PageViewEvent(PageId.ORDER_CONFIRM, reference = result?.let { OrderReference(it.orderId) })
        }
        // The id is read after reportPageView, so the summary events below use the id that is
        // current after this report.
        pageViewIdState.value = pageViewEventReporterHelper.currentPageViewId()
    }

    fun onOrderIdShown() {
        // No attribute event is sent without a checkout result.
        val orderId = result?.orderId ?: return
        val attribute = PageAttributesEvent.Attribute(PageAttributesEvent.Attribute.Type.ORDER_CONFIRM_ORDER_ID, listOf(orderId))
        pageViewEventReporterHelper.reportEvent { PageAttributesEvent(it, listOf(attribute)) }
    }

    fun onEditOrderClicked() {
        val success = state.value as? ConfirmationState.Success ?: return
        // When an edit dialog model exists, the dialog is shown and the edit waits for
        // onEditOrderDialogContinue; otherwise the edit starts at once.
        if (success.editOrderDialogUiModel != null) updateSuccess { it.updateEditOrderDialog(true) } else startOrderEdit(success)
    }

    fun onEditOrderDialogContinue(@Suppress("UNUSED_PARAMETER") action: Any?) {
        // The dialog is hidden first, then the state is read again, so startOrderEdit gets the
        // copy with the dialog hidden; the action argument is ignored.
        updateSuccess { it.updateEditOrderDialog(false) }
        (state.value as? ConfirmationState.Success)?.let(::startOrderEdit)
    }

    fun onEditOrderDialogCancel() {
        updateSuccess { it.updateEditOrderDialog(false) }
    }

    /** The order's basket is restored before the edit starts; a failure is only logged. */
    private fun startOrderEdit(success: ConfirmationState.Success) {
        viewModelScope.launch {
            // StartOrderEdit is sent only after the basket restore returns. If it throws, the
            // exception is logged and no action is sent.
            runCatching { basketManager.restoreOrderBasket(OrderReference(success.orderReference)) }
                .onSuccess { send(ConfirmationAction.StartOrderEdit(success.isSeasonalSlot)) }
                .onFailure { Timber.e(it, "Error while starting order edit") }
        }
    }

    fun onNavigateToOrderDetailsClicked() {
        // Ignored while the state is not Success.
        val success = state.value as? ConfirmationState.Success ?: return
        send(ConfirmationAction.NavigateToOrderDetails(success.orderReference))
    }

    fun reportSummaryExpanded() {
        // Nothing is reported until trackPageView has stored a page view id.
        pageViewIdState.value?.let { eventIdProvider.createEventId(SummaryExpandedEvent(it)) }
    }

    fun reportSummaryCollapsed() {
        pageViewIdState.value?.let { eventIdProvider.createEventId(SummaryCollapsedEvent(it)) }
    }

    /** Collapsing the items blurs age-restricted items again. */
    fun onExpandOrderItemsClicked(isExpanded: Boolean) {
        // Expanding changes nothing; only collapsing resets the items.
        if (!isExpanded) updateSuccess { it.resetOrderItems() }
    }

    fun onConfirmAgeClicked() {
        updateSuccess { it.clearOrderItemsDetails() }
    }

    fun onOrderReferenceLongClick(orderReference: String) {
        // Copies under the clip label orderReference, and the completion callback does nothing.
        clipboardCopier.copyToClipboard("orderReference", orderReference) {}
    }

    fun onAdBannerClicked(
        advertisement: Advertisement,
        adId: String?,
        placement: String?,
        link: String?,
        position: Int,
        sourceEventId: String?,
    ) {
        // Only sourceEventId and the advert's action and analytics name reach BannerAction.
        // sourceEventId must be a UUID string, since UUID.fromString throws on anything else,
        // while null passes through as null.
        send(ConfirmationAction.BannerClicked(BannerAction(sourceEventId?.let(UUID::fromString), advertisement.action, advertisement.analyticsName)))
    }

    fun recordImageImpression(advertisement: Advertisement, adId: String?, placement: String?, position: Int) {
        // Only logs the advert id and its position.
        Timber.d("order confirmation: advert %s shown at %d", advertisement.id, position)
    }

    fun onHorizontalBannerStateUpdate(bannerState: HorizontalBannerState?) {
        // A null banner state is stored too, which clears the previous one.
        updateSuccess { it.copy(horizontalBannerState = bannerState) }
    }

    fun onSavingsInfoClicked(url: String) {
        send(ConfirmationAction.ShowSavingsInfoWebPage(url))
    }

    fun onContentBlockClick() {
        // Nothing is sent unless the current state carries a content block with a URI; the
        // deeplink goes out with no extra parameters.
        val uri: Uri = state.value.contentBlockUiModel?.contentBlock?.uri ?: return
        send(ConfirmationAction.LaunchDeeplink(uri, emptyMap()))
    }

    fun markInAppReviewLaunched() {
        inAppReviewRepository.recordReviewLaunch()
    }

    fun trackOrderDetailsViewed() {
        Timber.d("order confirmation: in-app review shown")
    }

    private companion object {
        /**
         * Name of the trace that stopPlaceOrderTrace ends.
         */
        const val PLACE_ORDER_PERF_TRACE_NAME = "placeOrderPerformance"
    }
}
