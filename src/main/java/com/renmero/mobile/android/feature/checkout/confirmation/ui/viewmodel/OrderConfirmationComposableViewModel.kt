/*
 * Runs the order confirmation screen for a completed checkout. On creation it loads order details
 * and page configuration in parallel and publishes Loading, then Success or Error, through
 * viewState. One-shot actions such as the in-app review prompt, the notifications permission
 * request, the order edit dialog, search and view order go out as Event values on events. The
 * screen calls onScreenShown once it is visible; that ends the place-order performance trace and
 * starts the chain that leads either to a notifications permission request or to an in-app review
 * check. Order editing restores the order's basket and then rebuilds Success from the stored
 * pageConfigurations and orderDetails, so it depends on an earlier successful load.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel

import android.Manifest
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmountFormatter
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.performance.FirebasePerformanceMeter
import com.renmero.mobile.android.core.ui.deliverydetails.DeliveryDetailsPresentationMapper
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatter
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatter.DateFormat
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatter.HumanDisplay
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatter.UseTimezone
import com.renmero.mobile.android.core.util.IsPermissionGranted
import com.renmero.mobile.android.core.util.archcomponents.AutoClearViewModel
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.getOrNull
import com.renmero.mobile.android.feature.checkout.confirmation.domain.GetOrderConfirmationPageConfigurationUseCase
import com.renmero.mobile.android.feature.checkout.confirmation.ui.mapper.OrderDetailsPresentationMapper
import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.OrderConfirmationViewState
import com.renmero.mobile.android.feature.checkout.confirmation.usecase.GetCheckoutDetailsFromCheckoutResultUseCase
import com.renmero.mobile.android.feature.checkout.confirmation.usecase.GetSummaryWidgetContentFromCheckoutResultUseCase
import com.renmero.mobile.android.feature.checkout.inappreview.domain.InAppReviewRepository
import com.renmero.mobile.android.feature.checkout.inappreview.domain.usecase.InAppReviewStatusUseCase
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult
import com.renmero.mobile.android.lib.composablepage.domain.model.PageConfigurations
import com.renmero.mobile.android.lib.loyalty.domain.usecase.IsWaonPointsEnabledUseCase
import com.renmero.mobile.android.lib.order.domain.mapper.CheckedOutDeliveryDetailsMapper
import com.renmero.mobile.android.lib.order.domain.model.OrderDetails
import com.renmero.mobile.android.lib.order.domain.usecase.GetOrderDetailsUseCase
import com.renmero.mobile.android.lib.order.ui.mapper.OrderItemsPresentationMapper
import com.renmero.mobile.android.lib.order.ui.model.WaonPoints
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import com.renmero.mobile.android.service.analytics.events.PageAttributesEvent
import com.renmero.mobile.android.service.analytics.events.PageEventMapper
import com.renmero.mobile.core.basket.data.BasketManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Only checkoutResult and checkoutGroupName come from the caller through Factory. Dagger injects
 * every other dependency.
 */
internal class OrderConfirmationComposableViewModel @AssistedInject constructor(
    private val dateAndTimeFormatter: DateAndTimePresentationFormatter,
    private val loyaltyFormatter: LoyaltyAmountFormatter,
    private val preferences: PreferenceStore,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val getCheckoutDetailsFromCheckoutResult: GetCheckoutDetailsFromCheckoutResultUseCase,
    private val getSummaryWidgetContentFromCheckoutResult: GetSummaryWidgetContentFromCheckoutResultUseCase,
    @Assisted private val checkoutResult: CheckoutResult.Complete,
    @Assisted private val checkoutGroupName: String?,
    private val basketManager: BasketManager,
    private val firebasePerformanceMeter: FirebasePerformanceMeter,
    private val inAppReview: InAppReviewStatusUseCase,
    private val setInAppReviewLaunched: InAppReviewRepository,
    private val pageViewEventReporterHelper: PageViewEventReporterHelper,
    private val getOrderConfirmationPageConfiguration: GetOrderConfirmationPageConfigurationUseCase,
    private val getOrderDetailsUseCase: GetOrderDetailsUseCase,
    private val orderDetailsPresentationMapper: OrderDetailsPresentationMapper,
    private val orderItemsPresentationMapper: OrderItemsPresentationMapper,
    private val isPermissionGranted: IsPermissionGranted,
    private val paymentMethodInfoPresentationMapper: PaymentMethodInfoPresentationMapper,
    private val isWaonPointsEnabled: IsWaonPointsEnabledUseCase,
    private val deliveryDetailsPresentationMapper: DeliveryDetailsPresentationMapper,
    private val checkedOutDeliveryDetailsMapper: CheckedOutDeliveryDetailsMapper,
) : AutoClearViewModel() {

    // Dagger assisted factory. Callers pass the completed checkout result and an optional group
    // name, and Dagger supplies the rest of the constructor.
    @AssistedFactory
    internal interface Factory {
        fun create(
            checkoutResult: CheckoutResult.Complete,
            checkoutGroupName: String?,
        ): OrderConfirmationComposableViewModel
    }

    private val mutableViewState = MutableLiveData<OrderConfirmationViewState>()

    val viewState: LiveData<OrderConfirmationViewState> = mutableViewState

    private val mutableEvents = MutableLiveData<Event<OrderConfirmationEvent>>()

    val events: LiveData<Event<OrderConfirmationEvent>> = mutableEvents

    // Built again from checkoutResult.orderId on each read instead of being stored, so it always
    // matches the checkout result.
    private val orderReference: OrderReference
        get() = OrderReference(checkoutResult.orderId)

    // Kept so that loadPageConfiguration can ignore a retry while an earlier load is still active.
    private var loadJob: Job? = null

    // Set only when the page configuration loads successfully. startOrderEdit reads it, so order
    // editing must happen only after a successful load; before that the read throws
    // UninitializedPropertyAccessException.
    private lateinit var pageConfigurations: PageConfigurations

    // Stays null until a load finishes, and also when the order details fetch fails. Success is
    // still built in that case, and the fields that depend on it come out null.
    private var orderDetails: OrderDetails? = null

    // Loading starts as soon as the view model is created, so the first state the screen sees is
    // Loading.
    init {
        loadPageConfiguration()
    }

    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Below that level,
    // notifications count as granted, and the flow goes straight to the in-app review check.
    private fun checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onNotificationPermissionChecked(isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS))
        } else {
            onNotificationPermissionChecked(true)
        }
    }

    // A granted permission or an earlier dismissal skips the request and goes straight to the
    // in-app review check. Otherwise the stored request count chooses the path. A count of 0 means
    // the user has never been asked, so a request is scheduled.
    private fun onNotificationPermissionChecked(isNotificationsPermissionGranted: Boolean) {
        val isNotificationsPermissionDismissed = preferences.isNotificationsPermissionDismissed
        if (isNotificationsPermissionGranted || isNotificationsPermissionDismissed) {
            showInAppReview()
        } else {
            // The permission is asked again only after a few order confirmations have passed
            val requestCount = preferences.notificationsPermissionRequestCount
            // Example with the suppress count of 4: a scheduled request sets the count to 1. The
            // next three confirmations raise it to 2, 3 and 4 and show the review check instead.
            // At 4 the test fails, so a new request is scheduled and the count returns to 1.
            if (requestCount != 0 && requestCount < NOTIFICATIONS_PERMISSION_REQUEST_SUPPRESS_COUNT) {
                preferences.notificationsPermissionRequestCount = requestCount + 1
                showInAppReview()
            } else {
                scheduleNotificationPermissionRequest()
            }
        }
    }

    // Attaches the order reference as a page attribute of the current page view. The screen
    // triggers it through onOrderIdReported.
    private fun reportOrderIdAttribute() {
        val attribute = PageAttributesEvent.Attribute(
            PageAttributesEvent.Attribute.Type.ORDER_CONFIRM_ORDER_ID,
            listOf(orderReference.toString()),
        )
        pageViewEventReporterHelper.reportEvent {
            PageAttributesEvent(it, attributes = listOf(attribute))
        }
    }

    private fun reportShowRatingRequest() {
        pageViewEventReporterHelper.reportEvent { pageViewId ->
            PageEventMapper.mapShowRatingRequest(pageViewId)
        }
    }

    private fun reportSummaryCollapsed() {
        pageViewEventReporterHelper.reportEvent { pageViewId ->
            PageEventMapper.mapSummaryCollapsed(pageViewId)
        }
    }

    private fun reportSummaryExpanded() {
        pageViewEventReporterHelper.reportEvent { pageViewId ->
            PageEventMapper.mapSummaryExpanded(pageViewId)
        }
    }

    // Waits two seconds in viewModelScope. If the view model is cleared during the delay, the
    // coroutine is cancelled, so neither the count reset nor the event happens. Setting the count
    // to 1 starts the suppression cycle for later confirmations.
    private fun scheduleNotificationPermissionRequest() {
        viewModelScope.launch {
            delay(NOTIFICATIONS_PERMISSION_REQUEST_DELAY_MS)
            preferences.notificationsPermissionRequestCount = 1
            mutableEvents.postValue(Event(OrderConfirmationEvent.ShowNotificationsPermissionRequest))
        }
    }

    // Emits ShowInAppReview only when the status check succeeds with Eligible. Any other
    // successful status does nothing, and a failure is only logged.
    private fun showInAppReview() {
        viewModelScope.launch {
            val result = inAppReview.checkStatus()
            if (result is Result.Success && result.value == InAppReviewStatusUseCase.ReviewStatus.Eligible) {
                mutableEvents.value = Event(OrderConfirmationEvent.ShowInAppReview)
            }

            if (result is Result.Failure) {
                Timber.e(result.error, MESSAGE_IN_APP_REVIEW_FAILURE)
            }
        }
    }

    // Ends the trace named by PLACE_ORDER_PERF_TRACE_NAME and tags it with
    // EndScreen=OrderComplete.
    private fun reportPlaceOrderPerformance() {
        firebasePerformanceMeter.stopTrace(PLACE_ORDER_PERF_TRACE_NAME, mapOf("EndScreen" to "OrderComplete"))
    }

    // Fields taken from checkoutResult are always filled. The delivery details, age restriction
    // label and order items fields are null when orderDetails is null.
    private fun createSuccessViewState(
        pageConfigurations: PageConfigurations,
        orderDetails: OrderDetails?,
    ): OrderConfirmationViewState.Success {
        // Holds the order edit cutoff as relative, short future text in the device timezone. It is
        // null when the checkout result has no cutoff.
        val estimatedDeliveryTime = checkoutResult.orderEditCutoff?.let {
            dateAndTimeFormatter.format(
                it,
                DateFormat.FUTURE_SHORT,
                HumanDisplay.RELATIVE,
                UseTimezone.DEVICE,
            )
        }

        return OrderConfirmationViewState.Success(
            orderReference = orderReference.toString(),
            editOrderCutOut = estimatedDeliveryTime,
            checkoutDetails = getCheckoutDetailsFromCheckoutResult(checkoutResult),
            summary = getSummaryWidgetContentFromCheckoutResult(checkoutResult),
            paymentMethodInfo = paymentMethodInfoPresentationMapper.mapPaymentMethodInfo(checkoutResult.paymentMethod),
            titleInContent = isFullHeaderTitle(),
            waonPoints = WaonPoints.create(
                checkoutResult.loyalty?.earnings?.money,
                checkoutResult.loyalty?.redeemed?.money,
                loyaltyFormatter::formatRedeemedLoyalty,
                isWaonPointsEnabled(),
            ),
            deliveryDetails = orderDetails?.placedOrder?.let { details ->
                checkedOutDeliveryDetailsMapper.mapFromPlacedOrder(details)?.let { deliveryDetailsPresentationMapper.toCheckedOutUiModel(it, false) }
            },
            ageRestrictionLabel = orderDetails?.let { orderDetailsPresentationMapper.getMaxQuantityLabel(it) },
            orderItemsUiModel = orderDetails?.let {
                // orderDetails only decides whether this field is present. The items themselves
                // come from checkoutResult.allItems, and the ORDER_ITEMS flag is passed through to
                // the mapper.
                orderItemsPresentationMapper.map(
                    checkoutGroupName,
                    checkoutResult.allItems,
                    isOrderItemsEnabled(),
                )
            },
            pageConfigurations = pageConfigurations,
        )
    }

    private fun isOrderItemsEnabled(): Boolean {
        return isFeatureEnabled(FeatureFlag.ORDER_ITEMS)
    }

    // The title goes into the content unless the SMP_HEADER_REDUCTION_TITLE flag is on.
    private fun isFullHeaderTitle(): Boolean {
        return !isFeatureEnabled(FeatureFlag.SMP_HEADER_REDUCTION_TITLE)
    }

    // A call while a load is active returns without effect, so repeated retries do not start
    // parallel loads. Otherwise the state becomes Loading, and both fetches run at the same time
    // inside one job.
    private fun loadPageConfiguration() {
        if (loadJob?.isActive == true) {
            return
        }

        mutableViewState.value = OrderConfirmationViewState.Loading
        loadJob = viewModelScope.launch {
            val orderDetailsDeferred = async {
                getOrderDetailsUseCase(orderReference)
            }

            val pageConfigurationDeferred = async {
                getOrderConfirmationPageConfiguration()
            }
            // Order details are awaited first, so Success appears only after both fetches finish.
            // A failed details fetch becomes null instead of an error; only a page configuration
            // failure produces Error.
            orderDetails = orderDetailsDeferred.await().getOrNull()
            pageConfigurationDeferred.await()
                .onSuccess { configurations ->
                    pageConfigurations = configurations
                    mutableViewState.value = createSuccessViewState(configurations, orderDetails)
                }
                .onFailure { error ->
                    Timber.e(error, MESSAGE_GET_PAGE_CONFIGURATION_FAILURE)
                    mutableViewState.value = OrderConfirmationViewState.Error()
                }
        }
    }

    // Each call stops the trace and runs the permission check again. A repeated call can therefore
    // raise the request count or schedule another request.
    fun onScreenShown() {
        reportPlaceOrderPerformance()
        checkNotificationPermission()
    }

    // Reports the edit-order analytics event, then shows the confirmation dialog or starts the
    // edit directly, as the preference decides.
    fun onEditOrderClicked() {
        showOrderEditDialog()
    }

    // Called when the user confirms the edit dialog. It goes straight to the basket restore, with
    // no second analytics event.
    fun onConfirmOrderEdit() {
        startOrderEdit()
    }

    // Records the launch with InAppReviewRepository and reports the rating-request analytics
    // event.
    fun onInAppReviewLaunched() {
        setInAppReviewLaunched.recordReviewLaunch()

        reportShowRatingRequest()
    }

    fun onOrderIdReported() {
        reportOrderIdAttribute()
    }

    // Reports expanded or collapsed according to the new state passed in by the screen.
    fun onSummaryToggled(isExpanded: Boolean) {
        if (isExpanded) {
            reportSummaryExpanded()
        } else {
            reportSummaryCollapsed()
        }
    }

    fun onViewOrderClicked() {
        mutableEvents.value = Event(OrderConfirmationEvent.ViewOrder)
    }

    // Reruns the full load. It has no effect while a load is still active.
    fun retry() {
        loadPageConfiguration()
    }

    private fun showOrderEditDialog() {
        pageViewEventReporterHelper.reportEvent {
            PageEventMapper.mapEditOrder(it, orderReference)
        }
        // When the preference is off, the dialog is skipped and the edit starts at once.
        if (preferences.shouldShowOrderEditDialog) {
            mutableEvents.value = Event(OrderConfirmationEvent.ShowOrderEditDialog)
        } else {
            startOrderEdit()
        }
    }

    // Shows Loading while the order's basket is restored. Both outcomes rebuild Success from the
    // stored values so the screen returns to its content, then emit StartOrderEdit or
    // OrderEditError.
    private fun startOrderEdit() {
        mutableViewState.value = OrderConfirmationViewState.Loading
        viewModelScope.launch {
            val result = runCatching { basketManager.restoreOrderBasket(orderReference) }
            if (result.isSuccess) {
                mutableViewState.value = createSuccessViewState(pageConfigurations, orderDetails)
                mutableEvents.value = Event(OrderConfirmationEvent.StartOrderEdit)
            }

            if (result.isFailure) {
                Timber.e(result.exceptionOrNull(), MESSAGE_BASKET_MANAGER_FAILURE)
                mutableViewState.value = createSuccessViewState(pageConfigurations, orderDetails)
                mutableEvents.value = Event(OrderConfirmationEvent.OrderEditError)
            }
        }
    }

    // The event carries the page view id that is current at the moment of the request.
    fun onSearchRequested() {
        mutableEvents.value = Event(OrderConfirmationEvent.LaunchSearch(pageViewEventReporterHelper.currentPageViewId()))
    }

    private companion object {
        const val MESSAGE_IN_APP_REVIEW_FAILURE = "Error while in app review check triggered"
        const val MESSAGE_BASKET_MANAGER_FAILURE = "Error while starting order edit"
        const val MESSAGE_GET_PAGE_CONFIGURATION_FAILURE = "Failed to get page configuration"
        /**
         * After a request, three order confirmations go by before the next one (see
         * onNotificationPermissionChecked).
         */
        const val NOTIFICATIONS_PERMISSION_REQUEST_SUPPRESS_COUNT = 4
        /**
         * Delay, in milliseconds, before the permission request event is posted.
         */
        const val NOTIFICATIONS_PERMISSION_REQUEST_DELAY_MS = 2_000L
        const val PLACE_ORDER_PERF_TRACE_NAME = "placeOrderPerformance"
    }
}
