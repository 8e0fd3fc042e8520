/*
 * Builds the basket screen used while an order is being edited, on top of the shared basket view
 * model. The constructor passes nearly every collaborator straight to the base, and derives the
 * base's instant-shop items, booked-slot minimum, expiry time and threshold flag from the
 * navigation arguments. The only state this subclass adds is a dialog flow that holds whatever the
 * dialog mapper builds, or null when no dialog is open. Each dialog's confirm and decline
 * callbacks lead back into the cancel-edit and cancel-order handlers. Those handlers clear the
 * dialog, report analytics, call the order use cases and push navigation events into the base's
 * event flow. On construction, the init block reports the edit result and the seasonal notice
 * carried in the navigation arguments.
 */
package com.renmero.mobile.android.feature.basket

import android.content.res.Resources
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeChecker
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.performance.PerformanceTracer
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.basket.domain.mapper.InstantShopNavigationMapper
import com.renmero.mobile.android.feature.basket.domain.usecase.ObserveBadgeStateUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.BookSlotMinimumChecker
import com.renmero.mobile.android.feature.basket.domain.usecase.RegularsPromotionCounter
import com.renmero.mobile.android.feature.basket.logging.BasketLogger
import com.renmero.mobile.android.feature.basket.performancemonitoring.BasketPerformanceScreen
import com.renmero.mobile.android.feature.basket.ui.BasketEvent
import com.renmero.mobile.android.feature.basket.ui.EditOrderFragmentArgs
import com.renmero.mobile.android.feature.basket.ui.logging.BasketStateLogger
import com.renmero.mobile.android.feature.basket.ui.mapper.BasketItemMapper
import com.renmero.mobile.android.feature.basket.ui.mapper.BasketPresentationMapper
import com.renmero.mobile.android.feature.basket.ui.mapper.EditActionMapper
import com.renmero.mobile.android.feature.basket.ui.mapper.QuantityStatusMapper
import com.renmero.mobile.android.feature.basket.ui.mapper.QuantityTextMapper
import com.renmero.mobile.android.feature.basket.ui.viewmodel.BaseBasketViewModel
import com.renmero.mobile.android.feature.basket.ui.viewmodel.BasketAnalyticsTracker
import com.renmero.mobile.android.feature.basket.ui.viewmodel.FreeDeliveryBarFactory
import com.renmero.mobile.android.lib.advertisement.analytics.AdvertisementAnalytics
import com.renmero.mobile.android.lib.advertisement.domain.usecase.LoadBannersUseCase
import com.renmero.mobile.android.lib.advertisement.ui.mapper.HorizontalBannerMapper
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketAnalyticsProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketComparator
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketPageTracker
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketViewStateProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.CheckoutUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.IsBasketEmptyUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.LoadBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.MapToResultUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveItemsUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveSlotUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveStatusUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.SetItemQuantityUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.SetItemsUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.SyncBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.TrackItemUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.split.SplitBasketUseCase
import com.renmero.mobile.android.lib.basket.ui.mapper.BasketUiMapper
import com.renmero.mobile.android.lib.basket.ui.mapper.BasketItemMapper as SmallOrderChargeBottomSheetStateMapper
import com.renmero.mobile.android.lib.checkout.usecase.BasketMapper
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.editorderbanner.domain.usecase.OrderBannerDismissListener
import com.renmero.mobile.android.lib.instantshop.analytics.InstantShopAnalytics
import com.renmero.mobile.android.lib.instantshop.domain.usecase.InstantShopStateUseCase
import com.renmero.mobile.android.lib.order.details.domain.usecase.RefreshOrderUseCase
import com.renmero.mobile.android.lib.order.details.domain.usecase.UpdateOrderItemUseCase
import com.renmero.mobile.android.lib.performancemonitoring.AnalyticsTracker
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.domain.usecase.ActionUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddPageViewReporter
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled
import com.renmero.mobile.android.lib.slot.domain.BasketSlotUpdater
import com.renmero.mobile.android.lib.slot.domain.SlotLoader
import com.renmero.mobile.android.lib.slot.metrics.SlotBookingEventTracker
import com.renmero.mobile.android.lib.slot.ui.SlotEventListener
import com.renmero.mobile.android.lib.summarywidget.usecase.SummaryBuilder
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.core.basket.domain.model.EditOrderStatus
import timber.log.Timber
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/*
 * Basket view model used while editing an existing order: handles the cancel order / cancel edit dialogs
 * and the notifications shown for the result of the edit.
 * */
@HiltViewModel
class EditOrderViewModel @Inject internal constructor(
    analyticsManager: EventIdProvider,
    hasPendingBasketChanges: IsBasketEmptyUseCase,
    getCurrentBasket: BasketSnapshotProvider,
    cancelOrder: RefreshOrderUseCase,
    cancelOrderEdit: UpdateOrderItemUseCase,
    sendRemovalItemEvent: BasketPageTracker,
    refreshFailedPayments: LoadBasketUseCase,
    login: LoginUseCase,
    instantShopAvailable: InstantShopStateUseCase,
    getNextAvailableSlot: BasketSlotUpdater,
    firebasePerformanceMeter: PerformanceTracer,
    dispatchers: AppCoroutinesDispatchers,
    resources: Resources,
    extendSlot: SlotLoader,
    isFeatureEnabled: IsFeatureEnabledUseCase,
    belowMinimumSpendMessageFormatter: BasketPresentationMapper,
    getBelowMinimumSpendNotification: BasketComparator,
    basketViewModelAnalyticsDelegate: BasketAnalyticsTracker,
    isEligibleForQuickAdd: IsQuickAddEnabled,
    getCart: CheckoutUseCase,
    getCheckoutDetailsFromCart: BasketMapper,
    getSummaryWidgetContentFromCart: SummaryBuilder,
    startCheckoutIfEligible: com.renmero.mobile.android.lib.checkout.usecase.CheckoutUseCase,
    quickAddPageViewReporter: QuickAddPageViewReporter,
    observeProductUpdates: LaunchUseCase,
    emptyCart: SyncBasketUseCase,
    getBasketViewType: BasketViewStateProvider,
    changeBasketViewType: MapToResultUseCase,
    observeCartWithProducts: SplitBasketUseCase,
    reportRegularsInTrolley: RegularsPromotionCounter,
    getAdverts: LoadBannersUseCase,
    bannerAnalyticsReporter: AdvertisementAnalytics,
    horizontalBannerStateMapper: HorizontalBannerMapper,
    instantShopAnalytics: InstantShopAnalytics,
    bookedSlotNotificationsDelegate: SlotEventListener,
    smallOrderChargeBottomSheetStateMapper: SmallOrderChargeBottomSheetStateMapper,
    freeDeliveryProgressDelegate: FreeDeliveryBarFactory,
    basketItemComposeMapper: BasketItemMapper,
    pharmacyBadgeResourceMapper: PharmacyBadgeChecker,
    slotBookingMetricsTracker: SlotBookingEventTracker,
    productCardDelegateFactory: ProductCardContract.ProductCardFactory,
    shouldShowBookSlotButton: BookSlotMinimumChecker,
    contentBlockViewModelDelegate: ContentBlockTracker,
    setEditingOrderBannerEnabledUseCase: OrderBannerDismissListener,
    editOrderOptionsCardDataMapper: BasketUiMapper,
    basketItemsSelectionStateMapper: QuantityStatusMapper,
    getBasketOrderAnalyticsData: BasketAnalyticsProvider,
    notificationsObservable: NotificationHandler,
    basketSummaryButtonTextMapper: QuantityTextMapper,
    observeBasket: ObserveItemsUseCase,
    observeOptimisticCart: ObserveStatusUseCase,
    observeBasketLoading: ObserveSlotUseCase,
    editBasketItemSelectionUseCase: SetItemQuantityUseCase,
    editBasketItemsSelectionsUseCase: SetItemsUseCase,
    editOrderFragmentArgs: EditOrderFragmentArgs,
    editDialogStateMapper: EditActionMapper,
    removeProductFromBasket: TrackItemUseCase,
    observeBasketErrors: ObserveBasketUseCase,
    basketLogging: BasketStateLogger,
    pageViewEventReporterHelper: PageViewTracker,
    instantShopNavigationParamMapper: InstantShopNavigationMapper,
    observeBadgeStateUseCase: ObserveBadgeStateUseCase,
    isAlcoholAgeVerified: FlowUseCase,
    markAlcoholAgeVerified: ActionUseCase,
    renderPerformanceTracker: AnalyticsTracker,
) : BaseBasketViewModel(
    instantShopItems = instantShopNavigationParamMapper.toModel(editOrderFragmentArgs.instantShopState)?.items,
    showUnknownErrorOnEntry = editOrderFragmentArgs.showUnknownError,
    openInstantShopRestartedFlowImmediately = false,
    openBookedSlotRestartedFlowImmediately = editOrderFragmentArgs.checkoutGroupTypeMinimumNotMet,
    shouldLoadAndDisplayPaymentError = false,
    source = editOrderFragmentArgs.source,
    requestEventId = editOrderFragmentArgs.sourceEventId,
    resources = resources,
    isFeatureEnabled = isFeatureEnabled,
    belowMinimumSpendMessageFormatter = belowMinimumSpendMessageFormatter,
    getBelowMinimumSpendNotification = getBelowMinimumSpendNotification,
    extendSlot = extendSlot,
    dispatchers = dispatchers,
    login = login,
    hasPendingBasketChanges = hasPendingBasketChanges,
    getCurrentBasket = getCurrentBasket,
    instantShopAvailable = instantShopAvailable,
    analyticsManager = analyticsManager,
    sendRemovalItemEvent = sendRemovalItemEvent,
    firebasePerformanceMeter = firebasePerformanceMeter,
    getNextAvailableSlot = getNextAvailableSlot,
    refreshFailedPayments = refreshFailedPayments,
    getCart = getCart,
    basketViewModelAnalyticsDelegate = basketViewModelAnalyticsDelegate,
    slotBookingMetricsTracker = slotBookingMetricsTracker,
    getAdverts = getAdverts,
    bannerAnalyticsReporter = bannerAnalyticsReporter,
    horizontalBannerStateMapper = horizontalBannerStateMapper,
    isEligibleForQuickAdd = isEligibleForQuickAdd,
    getCheckoutDetailsFromCart = getCheckoutDetailsFromCart,
    getSummaryWidgetContentFromCart = getSummaryWidgetContentFromCart,
    observeBadgeStateUseCase = observeBadgeStateUseCase,
    quickAddPageViewReporter = quickAddPageViewReporter,
    startCheckoutIfEligible = startCheckoutIfEligible,
    emptyCart = emptyCart,
    observeCartWithProducts = observeCartWithProducts,
    observeOptimisticCart = observeOptimisticCart,
    reportRegularsInTrolley = reportRegularsInTrolley,
    getBasketViewType = getBasketViewType,
    changeBasketViewType = changeBasketViewType,
    observeProductUpdates = observeProductUpdates,
    instantShopAnalytics = instantShopAnalytics,
    bookedSlotNotificationsDelegate = bookedSlotNotificationsDelegate,
    smallOrderChargeBottomSheetStateMapper = smallOrderChargeBottomSheetStateMapper,
    freeDeliveryProgressDelegate = freeDeliveryProgressDelegate,
    basketItemComposeMapper = basketItemComposeMapper,
    pharmacyBadgeResourceMapper = pharmacyBadgeResourceMapper,
    shouldShowBookSlotButton = shouldShowBookSlotButton,
    contentBlockViewModelDelegate = contentBlockViewModelDelegate,
    productCardDelegateFactory = productCardDelegateFactory,
    basketItemsOptionsCardDataMapper = editOrderOptionsCardDataMapper,
    basketItemsSelectionStateMapper = basketItemsSelectionStateMapper,
    getBasketOrderAnalyticsData = getBasketOrderAnalyticsData,
    notificationsObservable = notificationsObservable,
    basketSummaryButtonTextMapper = basketSummaryButtonTextMapper,
    observeBasketLoading = observeBasketLoading,
    observeBasket = observeBasket,
    editBasketItemSelectionUseCase = editBasketItemSelectionUseCase,
    editBasketItemsSelectionsUseCase = editBasketItemsSelectionsUseCase,
    removeProductFromBasket = removeProductFromBasket,
    observeBasketErrors = observeBasketErrors,
    basketLogging = basketLogging,
    pageViewEventReporterHelper = pageViewEventReporterHelper,
    isAlcoholAgeVerified = isAlcoholAgeVerified,
    markAlcoholAgeVerified = markAlcoholAgeVerified,
    renderPerformanceTracker = renderPerformanceTracker,
    performanceTracingScreen = BasketPerformanceScreen.EDIT_ORDER,
    bookedSlotMinimumOrder = editOrderFragmentArgs.bookedSlotBasketNavigationParam?.bookedSlotMinimumOrder,
    bookedSlotExpiryTime = editOrderFragmentArgs.bookedSlotBasketNavigationParam?.bookedSlotExpiryTime,
    minimumSpendThresholdChanged = editOrderFragmentArgs.bookedSlotBasketNavigationParam?.minimumSpendThresholdChanged
        ?: false,
) {

    // Constructor parameters without val are visible only in initializers and init blocks. Member
    // functions can't read them, so each one a method needs is kept here as a private property.
    // Inside these initializers the right-hand name still means the parameter, so a property named
    // the same as its parameter is not reading itself.
    private val cancelOrderUseCase = cancelOrder
    private val cancelOrderEditUseCase = cancelOrderEdit
    private val analyticsDelegate = basketViewModelAnalyticsDelegate
    // Same name as the parameter it copies. The right-hand side resolves to the constructor
    // argument, not to this property.
    private val setEditingOrderBannerEnabledUseCase = setEditingOrderBannerEnabledUseCase
    private val orderAnalyticsDataProvider = getBasketOrderAnalyticsData
    // Held so that showEditOrderResult and showSeasonalPromotionIfNeeded can still read the
    // navigation arguments after construction.
    private val editOrderFragmentArgs = editOrderFragmentArgs
    // Builds the dialog models stored in the dialog flow by showCancelEditDialog and
    // showCancelOrderDialog.
    private val editDialogStateMapper = editDialogStateMapper

    // Null means no dialog is showing. Any other value is the object the dialog mapper returned,
    // and it carries the confirm and decline lambdas. Writes replace the previous dialog instead
    // of stacking it.
    private val _dialogState = MutableStateFlow<Any?>(null)
    // Read-only view for the UI. Only this class can set or clear the dialog.
    val dialogStateFlow: StateFlow<Any?> = _dialogState.asStateFlow()

    // The edit-order screen's names for the base's state and actions.
    val retryFlow: StateFlow<Boolean> get() = isUpsellVisible

    // Exposes the base's basketDataFlow under this screen's name, with the element type Float? as
    // declared there.
    val basketStateFlowCopy: StateFlow<Float?> get() = basketDataFlow

    // The same base event flow that the cancel handlers and showEditOrderResult write navigation
    // events into.
    val eventFlow: StateFlow<EventState<BasketEvent>> get() = eventFlowState

    val cardState: ProductCardContract get() = productCardState

    // Returns the base's screenState as is. The return type is inferred from the base member.
    fun getBasketLoadStateFlow() = screenState

    // Exposes the base's stateFlow, typed here as a nullable UUID.
    fun getScreenIdFlow(): StateFlow<UUID?> = stateFlow

    fun getProductCardViewModel() = productCardState

    // Forwards to the base's error notification, which is separate from this screen's dialog flow.
    fun showGenericError() = showErrorNotification()

    // Pull-to-refresh goes through the override of onRefreshRequested below, so it always asks for
    // a refresh-mode load.
    fun onPullToRefresh() = onRefreshRequested()

    // Summary expand and collapse are only reported to analytics. No screen state changes here.
    fun onReportSummaryExpanded() = analyticsLogger.enableSummaryExpanded()

    fun onReportSummaryCollapsed() = analyticsLogger.enableSummaryCollapsed()

    fun onBulkQuickAddClicked() = showBulkQuickAdd()

    // The failed-payments alert button is forwarded to the base handler unchanged.
    fun onFailedPaymentsAlertButtonClicked() = onFailedPaymentsWarningClicked()

    // The edit-order screen's actions, by the slots its shared basket screens give them.
    // The header's discard button: the cancel-edit dialog, opened from the header.
    fun cancelEdits() = showCancelEditDialog(true)

    // Saving the edited order goes through checkout, as placing it does.
    fun saveChanges() = onCheckoutClicked(pageViewId)

    // A card's remove button.
    fun onProductShown(product: ProductItem, analyticsProductListData: AnalyticsProductListData) =
        sendRemoveAnalytics(product, analyticsProductListData)

    // The edit-order options card expanded or collapsed.
    fun setEditingEnabled(enabled: Boolean) = onBasketExpandedChanged(enabled)

    // The empty basket's smart-shop card was shown.
    fun onCheckedChanged(isShown: Boolean) {
        // An impression is logged only when the card becomes visible. A false value does nothing.
        if (isShown) analyticsLogger.enableTrySmartShopButtonImpression()
    }

    // The selected-items label: selects every item, or none.
    fun onConfirmClicked() = toggleSelectAll()

    // The header's view-type button.
    fun onCloseClicked() = toggleViewType()

    // Selective checkout is switched off on this screen, whatever the base or its feature flags
    // would return.
    override fun isSelectiveCheckoutEnabled(): Boolean = false

    // The refresh flag set here marks this load as a user refresh rather than a first load.
    override fun onRefreshRequested() {
        refreshBasket(isRefresh = true)
    }

    // Closes any open dialog by setting the flow back to null. It is called first in the confirm
    // and decline paths so the dialog disappears before any slow work starts.
    private fun clearDialog() {
        _dialogState.value = null
    }

    // Runs in viewModelScope, so the work is cancelled with the view model, and the returned Job
    // lets a caller wait for it or cancel it. If there is no order analytics data, it stops after
    // clearing the dialog: nothing is tracked and the edit is not cancelled, because the order id
    // comes from that data.
    fun onCancelEditConfirmButtonClicked(): Job = viewModelScope.launch {
        clearDialog()
        replaceDialogState(dialogEventFlowState)
        // The order id used for cancelling comes only from this analytics data, so a null here
        // ends the coroutine early.
        val orderData = orderAnalyticsDataProvider.invoke() ?: return@launch
        // True records that the user confirmed the discard. The decline path sends false for the
        // same event.
        analyticsDelegate.trackDiscardEditButton(true, orderData)
        // Discards the pending edit of this order, passing a UUID from the base's uuid() with the
        // call.
        val result = cancelOrderEditUseCase.update(orderData.orderId, uuid())
        // On success the screen is sent to the details of the same order. update sets the event
        // inside the flow's atomic update.
        if (result is Result.Success<*>) {
            eventFlowState.update { EventState(BasketEvent.OrderDetailsEvent(orderData.orderId)) }
        }
        // On failure the error is logged and no event is sent, so the user stays on the edit
        // screen. A result that is neither Success nor Failure is ignored.
        if (result is Result.Failure<*>) {
            BasketLogger.logError(Timber, "discard changes failure", result.error as Throwable, false)
        }
    }

    // Declining only closes the dialog and records the choice as false. The order and the edit are
    // left untouched.
    fun onCancelEditDeclinedButtonClicked() {
        clearDialog()
        orderAnalyticsDataProvider.invoke()?.let { analyticsDelegate.trackDiscardEditButton(false, it) }
    }

    // The dialog is closed and the base's dialog event state is replaced before anything else, so
    // the modal is gone even when no analytics data is available. With no analytics data the order
    // is not cancelled.
    fun onCancelOrderClicked() {
        replaceDialogState(dialogEventFlowState)
        clearDialog()
        orderAnalyticsDataProvider.invoke()?.let {
            // "Cancel order" is the analytics label for confirming. The dismiss path sends "Close"
            // to the same tracker.
            analyticsDelegate.trackCancelOrderModal("Cancel order", it)
            // The order is cancelled in viewModelScope. The refresh result is treated as a
            // kotlin.Result, so success and failure each emit exactly one event.
            viewModelScope.launch {
                (cancelOrderUseCase.refresh(it.orderId, true) as kotlin.Result<*>).onSuccess { _ ->
                    eventFlowState.value =
                        EventState(BasketEvent.OrderDetailsEvent(it.orderId))
                }.onFailure { e ->
                    BasketLogger.logError(Timber, "cancel order failure", e, false)
                    // A failure is logged and also reported to the screen as
                    // CancelOrderFailedEvent, so the UI can react even though the dialog is
                    // already closed.
                    eventFlowState.value =
                        EventState(BasketEvent.CancelOrderFailedEvent)
                }
            }
        }
    }

    // Dismissing the cancel-order modal closes it and records "Close". Nothing is sent to the
    // order use cases.
    fun onCancelOrderDialogDismissed() {
        clearDialog()
        orderAnalyticsDataProvider.invoke()?.let { analyticsDelegate.trackCancelOrderModal("Close", it) }
    }

    // Only expanding the options card is tracked. Collapsing it is ignored, and so is expanding it
    // when there is no order analytics data.
    fun onBasketExpandedChanged(isExpanded: Boolean) {
        if (isExpanded) {
            orderAnalyticsDataProvider.invoke()?.let { analyticsDelegate.trackEditOrderOptionsExpanded(it) }
        }
    }

    // Tracking depends on the analytics data, but the ChangeSlotEvent is sent either way, so the
    // slot change can open even without order data.
    fun showEditOrderDialog() {
        orderAnalyticsDataProvider.invoke()?.let { analyticsDelegate.trackEditPageChangeSlotClick(it) }
        eventFlowState.value = EventState(BasketEvent.ChangeSlotEvent)
    }

    // Maps a status to a notification. WITH_CONFLICTS shows a success message using the
    // edit_order_success text, and ALL_WITH_CONFLICTS shows the merge error. Any other status
    // shows nothing and is logged as an IllegalArgumentException naming the status.
    fun showEditOrderStatusMessage(editOrderStatus: EditOrderStatus) {
        when (editOrderStatus) {
            // This path still shows a success notification with the plain success text. It does
            // not list any conflicting items.
            EditOrderStatus.WITH_CONFLICTS ->
                showNotification(
                    status = NotificationStatus.SUCCESS,
                    message = resources.getString(ResourceIds.edit_order_success),
                )

            // This case uses the same error text as the empty-items branch in showEditOrderResult.
            EditOrderStatus.ALL_WITH_CONFLICTS ->
                showNotification(
                    status = NotificationStatus.ERROR,
                    message = resources.getString(ResourceIds.edit_order_merge_error),
                )

            else ->
                BasketLogger.logError(
                    Timber,
                    "status handling failure",
                    IllegalArgumentException("$editOrderStatus is not supported"),
                    true,
                )
        }
    }

    // Silences the static-analysis long-method check for this function.
    @SuppressWarnings("LongMethod")
    fun showEditOrderResult() {
        // Does nothing when the navigation arguments carry no edit result. run makes the result's
        // status, limitedItems and pricesPromosChanged readable without a prefix.
        editOrderFragmentArgs.editOrderResult?.run {
            when (status) {
                // Both conflict statuses share one path. The screen can list only the items
                // carried in limitedItems.
                EditOrderStatus.WITH_CONFLICTS,
                EditOrderStatus.ALL_WITH_CONFLICTS,
                -> {
                    // With no limited items there is nothing to show the user, so only the merge
                    // error notification appears. For example, ALL_WITH_CONFLICTS with an empty
                    // list shows the error and sends no event.
                    if (limitedItems.isEmpty()) {
                        showNotification(
                            status = NotificationStatus.ERROR,
                            message = resources.getString(ResourceIds.edit_order_merge_error),
                        )
                        // run's lambda is inline, so this return leaves showEditOrderResult
                        // itself. That stops the EditOrderStatusEvent below from being sent with
                        // an empty list.
                        return
                    }

                    // Hands the status, the merged order id from the navigation arguments and the
                    // limited items to the screen as one event.
                    eventFlowState.value =
                        EventState(
                            BasketEvent.EditOrderStatusEvent(
                                editOrderStatus = status,
                                mergedOrderId = editOrderFragmentArgs.mergedOrderId,
                                items = limitedItems,
                            ),
                        )
                }

                // A clean merge always shows a success notification. Only its text depends on
                // whether prices or promotions changed.
                EditOrderStatus.SUCCESSFUL ->
                    when (pricesPromosChanged) {
                        // Only an exact true picks the prices-changed text. Any other value falls
                        // to the plain success text.
                        true ->
                            showNotification(
                                status = NotificationStatus.SUCCESS,
                                message = resources.getString(ResourceIds.edit_order_prices_changed),
                            )

                        else ->
                            showNotification(
                                status = NotificationStatus.SUCCESS,
                                message = resources.getString(ResourceIds.edit_order_success),
                            )
                    }

                // These statuses show nothing and send no event.
                EditOrderStatus.NO_ACTION,
                EditOrderStatus.NO_MERGE,
                -> Unit
            }
        }
    }

    // The enabled flag is passed on to the banner use case unchanged.
    fun setEditingOrderBannerEnabled(enabled: Boolean) {
        setEditingOrderBannerEnabledUseCase.onDismissedChanged(enabled)
    }

    // Stores a cancel-edit dialog model in the dialog flow, replacing any dialog already there.
    // Its confirm and decline lambdas call back into this view model, so the UI only has to invoke
    // them.
    fun showCancelEditDialog(fromTrolleyHeader: Boolean) {
        // fromTrolleyHeader is passed to the mapper so it can build the model according to where
        // the dialog was opened. cancelEdits always passes true.
        _dialogState.value = editDialogStateMapper.createEditAction(
            fromTrolleyHeader = fromTrolleyHeader,
            confirmDialogOnClick = { onCancelEditConfirmButtonClicked() },
            declineDialogOnClick = { onCancelEditDeclinedButtonClicked() },
        )
    }

    // Same pattern for cancelling the whole order. Confirm goes to onCancelOrderClicked and
    // decline goes to onCancelOrderDialogDismissed.
    fun showCancelOrderDialog(fromTrolleyHeader: Boolean) {
        _dialogState.value = editDialogStateMapper.createRemoveAction(
            fromTrolleyHeader = fromTrolleyHeader,
            confirmDialogOnClick = { onCancelOrderClicked() },
            declineDialogOnClick = { onCancelOrderDialogDismissed() },
        )
    }

    // Shows the info notification only when the navigation argument asks for it and the
    // SHOW_SEASONAL_PROMOTION_NOTIFICATION feature flag is on. If either is false, nothing is
    // shown.
    fun showSeasonalPromotionIfNeeded() {
        if (editOrderFragmentArgs.showSeasonalSlotNotification &&
            featureFlags.isEnabled(FeatureFlag.SHOW_SEASONAL_PROMOTION_NOTIFICATION)
        ) {
            // Uses the base's notification path with INFO status. That is separate from the dialog
            // flow.
            showNotification(
                status = NotificationStatus.INFO,
                message = resources.getString(ResourceIds.seasonal_promotion_notification),
            )
        }
    }

    // Kotlin runs initializers in source order, so this block runs after the base constructor and
    // after every private property above has been assigned. That is why editOrderFragmentArgs and
    // the other fields are ready to read here.
    init {
        // The edit result is reported before the seasonal notice. When both apply, both
        // notifications are requested, in that order.
        this.showEditOrderResult()
        this.showSeasonalPromotionIfNeeded()
    }
}
