/*
 * Drives the orders screen by loading upcoming orders, then past orders, and turning both into the
 * list held in the screen state. Login starts at construction, and each fetch waits for its result
 * before loading. Upcoming orders are kept in `orders` and past orders in `ordersById`. Every
 * rebuild of the list passes both through `ordersPresentationMapper`, so a partial refresh keeps
 * the other list intact. Flags decide whether a resume or screen start reloads, forces a history
 * refresh or only quietly refreshes upcoming orders. Page-view ids, card impressions and
 * content-block clicks go to analytics and navigation through posted actions.
 */
package com.renmero.mobile.android.feature.order.ui.orders

import android.content.res.Configuration
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.IntegerIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.CardEventFactory
import com.renmero.mobile.android.core.analytics.events.CardImpressionInfo
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.order.OrderItem
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.GridSpanCalculator
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.order.composedui.model.OrderEvent
import com.renmero.mobile.android.feature.order.composedui.model.OrdersScreenBlock
import com.renmero.mobile.android.feature.order.composedui.model.OrdersScreenUIState
import com.renmero.mobile.android.feature.order.domain.usecase.OrderHistoryFetcher
import com.renmero.mobile.android.feature.order.domain.usecase.OrderHistoryLoader
import com.renmero.mobile.android.feature.order.ui.mapper.OrderListMapper
import com.renmero.mobile.android.feature.order.ui.orders.OrdersEvent.LaunchDeeplink
import com.renmero.mobile.android.feature.order.ui.orders.OrdersEvent.OrderDetail
import com.renmero.mobile.android.feature.order.ui.orders.OrdersEvent.PopBackstack
import com.renmero.mobile.android.feature.order.ui.orders.OrdersEvent.ShowBasket
import com.renmero.mobile.android.feature.order.ui.orders.OrdersEvent.UpdateFailedPayment
import com.renmero.mobile.android.lib.auth.domain.AuthException
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.order.history.domain.mapper.OrderStatusMapper
import com.renmero.mobile.android.lib.order.history.domain.model.OrderHistoryUtils
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements NotificationHandler by delegating to `notificationController`, so notification
 * methods can be called directly on the view model.
 */
@Suppress("LongParameterList")
@dagger.hilt.android.lifecycle.HiltViewModel
class OrdersViewModel @javax.inject.Inject internal constructor(
    savedStateHandle: SavedStateHandle,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val resources: Resources,
    private val getPastOrders: OrderHistoryFetcher,
    private val getUpcomingOrders: OrderHistoryLoader,
    private val login: LoginUseCase,
    private val appCoroutinesDispatchers: AppCoroutinesDispatchers,
    private val analyticsManager: EventIdProvider,
    private val ordersPresentationMapper: OrderListMapper,
    private val notificationController: NotificationHandler,
    private val contentBlockDelegate: ContentBlockTracker,
    private val cardOrderStatusMapper: OrderStatusMapper,
    private val pageViewEventReporter: PageViewTracker,
    val navigator: Navigator,
    val uriHandler: DeepLinkLauncher,
) : BaseViewModel<OrdersScreenUIState>(OrdersScreenUIState()),
    NotificationHandler by notificationController {
    /**
     * Holds the running past-orders load, and `loadOrders` drops any new request while this job is
     * active.
     */
    private var loadJob: Job? = null
    /**
     * Cancelled before each new silent refresh, so only the latest silent result can overwrite
     * `orders`.
     */
    private var silentRefreshJob: Job? = null
    /**
     * Card impressions gathered from clicks; as a set, an entry equal to one already held is not
     * stored twice.
     */
    private val trackedEvents: HashSet<CardImpressionInfo> = hashSetOf()

    /**
     * Stays null until `sendPageView` runs, and both impression sending and content-block deep
     * links read it.
     */
    private val pageViewIdFlow = MutableStateFlow<UUID?>(null)
    val pageViewIdState: StateFlow<UUID?> = pageViewIdFlow.asStateFlow()

    /**
     * Reported by `sendPageView`; `loadOrders` switches it between the normal and empty-state
     * page.
     */
    private var pageId = PageId.ORDERS
    private var orders: List<OrderItem> = emptyList()
    /**
     * Past orders as returned by `getPastOrders`, searched by `findOrderById` after the upcoming
     * list.
     */
    private var ordersById: Map<String, List<OrderItem>> = emptyMap()
    /**
     * Filled from the history's retention period and passed to the mapper as `nextPage`.
     */
    private var searchQuery: String? = null
    /**
     * Copied from `hasMorePastOrders` after each history fetch, and gates `forceRefresh` in the
     * next load.
     */
    private var isRefreshAllowed = false
    /**
     * Starts true so the `refreshOrders` call in `init` performs the first fetch.
     */
    private var isReloadRequired = true
    private val source: PageViewEvent.Source?
    private val sessionId: UUID?

    init {
        // Arguments may be absent, in which case both source and session id stay null for page
        // views and order detail.
        val args = OrdersFragmentArgs.fromSavedStateHandle(savedStateHandle)
        source = args?.source
        sessionId = args?.sourceEventId
        viewModelScope.launch(appCoroutinesDispatchers.io) {
            // Cancellation is rethrown so only real login failures close the screen
            try {
                login.login()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.e(e)
                postAction(PopBackstack)
            }
        }
        // Content-block observation starts before the first fetch, and that fetch waits for login
        // through `awaitLoginResult`.
        loadContentBlocks()
        refreshOrders()
    }

    /**
     * The first value passed is the screen width in pixels. For example, 411 dp at 420 dpi gives
     * 411 * 420 / 160 = 1078 by integer division. It is passed with the item width dimension, the
     * integer resource and SPAN_COUNT of 12.
     */
    private fun getColumnCount(): Int {
        val itemMinWidth: Int = resources.getInteger(IntegerIds.gridColumnCount)
        val configuration: Configuration = resources.configuration
        return GridSpanCalculator.calculateSpanCount(
            configuration.screenWidthDp * configuration.densityDpi / BASE_DENSITY,
            resources.getDimensionPixelOffset(DimenIds.gridItemWidth),
            itemMinWidth,
            SPAN_COUNT,
        )
    }

    /**
     * Reads the current `orders`, `ordersById` and `searchQuery`, so callers update those fields
     * first. Each error defaults to null, and items that are not OrdersScreenBlock are dropped.
     */
    private fun buildOrderList(
        upcomingOrdersException: Throwable? = null,
        pastOrdersException: Throwable? = null,
    ) = ordersPresentationMapper.createListItems(
        upcomingOrders = orders,
        pastOrdersPerServedAtFormatted = ordersById,
        nextPage = searchQuery,
        upcomingFetchError = upcomingOrdersException,
        historicalFetchError = pastOrdersException,
        slotTimesBackendTrigger = isFeatureEnabled(FeatureFlag.GENERIC_DELIVERY_CARD),
    ).filterIsInstance<OrdersScreenBlock>()

    /**
     * Returns null when the id is in neither list.
     */
    private fun findOrderById(orderId: String): OrderItem? =
        orders.find { it.id == orderId } ?: ordersById.values.flatten().find { it.id == orderId }

    private fun fetchOrders(isReloading: Boolean = false, isRefreshing: Boolean = false) {
        // Pull-to-refresh shows only the refresh indicator; every other fetch shows the full
        // loading state.
        updateState {
            it.copy(
                isLoading = !isRefreshing,
                isRefreshing = isRefreshing,
            )
        }
        viewModelScope.launch(appCoroutinesDispatchers.io) {
            val loginResult = login.awaitLoginResult()

            // Only an AuthException leaves the screen and clears both indicators; any other login
            // outcome still goes on to load orders.
            if (loginResult.exceptionOrNull() is AuthException) {
                postAction(PopBackstack)
                updateState {
                    it.copy(
                        isLoading = false,
                        isRefreshing = false,
                    )
                }
                return@launch
            }

            val result = getUpcomingOrders.loadOrderHistory()
            if (result is Result.Success) {
                // On success the past orders load next, so loading flags stay set until
                // `loadOrders` finishes.
                orders = result.data.map { OrderHistoryUtils.toCoreOrderFromItem(it) }
                loadOrders(isReloading, isRefreshing)
            }
            if (result is Result.Failure) {
                val error = result.error
                // Both lists are cleared, so the rebuilt list carries only the upcoming-orders
                // error.
                orders = emptyList()
                ordersById = emptyMap()
                updateState {
                    it.copy(
                        ordersList = buildOrderList(upcomingOrdersException = error),
                        isLoading = false,
                        isRefreshing = false,
                        shouldShowNextListLoading = false,
                    )
                }
            }
        }
    }

    private fun loadOrders(isReloading: Boolean = false, isPullRefreshing: Boolean = false) {
        // A call made while a load runs is ignored, together with its reload and refresh flags.
        if (loadJob?.isActive == true) return

        loadJob = viewModelScope.launch(appCoroutinesDispatchers.io) {
            // Forces a refresh only on a plain load after a fetch reported more past orders. For
            // example, the Reload action calls with both flags false, so it forces a refresh
            // exactly when `isRefreshAllowed` is true.
            val forceRefresh = isRefreshAllowed && !isReloading && !isPullRefreshing

            getPastOrders.fetchHistory(forceRefresh).also { data ->
                isRefreshAllowed = data.hasMorePastOrders
                searchQuery = data.pastOrdersRetentionPeriod
                ordersById = data.pastOrders
                // Stays null when the history has no taxation, which clears any earlier tax label.
                val taxInfo = data.totalPriceTaxation?.let { taxation ->
                    ordersPresentationMapper.getTaxLabel(
                        taxation = taxation,
                        slotTimeEnabled = isFeatureEnabled(FeatureFlag.TAX_NOTES),
                    )
                }
                updateState {
                    it.copy(
                        ordersList = buildOrderList(pastOrdersException = data.loadingError),
                        isLoading = false,
                        isRefreshing = false,
                        shouldShowNextListLoading = data.isFullyLoaded,
                        taxInfoLabel = taxInfo,
                    )
                }
                // pageId is assigned only here, so page views report the empty-state page only
                // while both lists are empty.
                pageId = if (orders.isEmpty() && ordersById.isEmpty()) PageId.ORDERS_EMPTY_STATE_SEARCH_TERMS else PageId.ORDERS
            }
        }
    }

    /**
     * Uses the current `pageId`, so a page view sent before the first history load completes
     * reports ORDERS.
     */
    fun sendPageView() {
        setPageViewId(
            pageViewEventReporter.createPageViewId(
                PageViewEvent(
                    pageId = pageId,
                    source = source,
                    sourceEventId = sessionId,
                ),
            ),
        )
    }

    /**
     * Publishes the new id and tells the content-block tracker that the block was viewed under it.
     */
    private fun setPageViewId(pageViewId: UUID) {
        pageViewIdFlow.value = pageViewId
        contentBlockDelegate.markViewed(pageViewId)
    }

    fun onAction(action: OrderEvent) {
        when (action) {
            is OrderEvent.Load -> fetchOrders()

            is OrderEvent.PullToRefresh -> fetchOrders(isRefreshing = true)

            is OrderEvent.ShowEmptyState -> updateState {
                // Rebuilds the list with no errors from whatever orders are currently held.
                it.copy(
                    ordersList = buildOrderList(),
                    shouldShowNextListLoading = true,
                )
            }

            is OrderEvent.Reload -> loadOrders()

            is OrderEvent.OrderCardClick -> {
                // Records an impression only for a known order; nothing is sent until
                // `sendTrackedEvents`.
                findOrderById(action.orderId)?.let { order ->
                    trackedEvents.add(
                        CardImpressionInfo(
                            cardTypeValue = TYPE_UPCOMING_ORDER,
                            orders = listOf(action.orderId),
                            status = cardOrderStatusMapper.toAnalyticsEvent(order),
                            isOrderEditable = order.isEditable,
                            externalCollectionPointId = order.externalAddress?.externalCollectionPointId,
                        ),
                    )
                }
            }

            is OrderEvent.OrderAction -> {
                // Actions for an order id that is not found are ignored.
                val orderItem = findOrderById(action.orderId) ?: return
                // Branch order matters: a failed payment, when its flag is on, wins over an order
                // under edit. Only the order-detail branch marks a reload as required, so
                // returning from details refetches in `onResume`.
                when {
                    isFeatureEnabled(FeatureFlag.FAILED_PAYMENTS_PREVENT_CHECKOUT) && orderItem.isFailed -> {
                        viewModelScope.launch(appCoroutinesDispatchers.io) {
                            postAction(
                                UpdateFailedPayment(
                                    orderRef = action.orderId,
                                ),
                            )
                        }
                    }

                    orderItem.isUnderEdit -> viewModelScope.launch(appCoroutinesDispatchers.io) {
                        postAction(ShowBasket)
                    }

                    else -> viewModelScope.launch(appCoroutinesDispatchers.io) {
                        setReloadRequired(true)
                        postAction(
                            OrderDetail(
                                orderRef = action.orderId,
                                isExternal = orderItem.isExternal,
                                sourcePageViewId = pageViewIdState.value,
                                source = source,
                            ),
                        )
                    }
                }
            }

            is OrderEvent.ShowError -> viewModelScope
                .launch(appCoroutinesDispatchers.io) {
                    // Runs `clear()` before adding the generic error notification.
                    clear()
                    notificationController.addNotification(
                        NotificationStatus.ERROR,
                        resources.getString(ResourceIds.errorMessage),
                    )
                }

            is OrderEvent.ContentBlockClick -> viewModelScope
                .launch(appCoroutinesDispatchers.io) { openContentBlock() }

            // Force skips the `isReloadRequired` check in `refreshOrders`.
            OrderEvent.ForceRefresh -> refreshOrders(force = true)
        }
    }

    /**
     * Skipped while a visible load or refresh is running, so it never races the full fetch.
     */
    private fun refreshUpcomingOrdersSilently() {
        if (currentState.isLoading || currentState.isRefreshing) return

        silentRefreshJob?.cancel()
        silentRefreshJob = viewModelScope.launch(appCoroutinesDispatchers.io) {
            val result = getUpcomingOrders.loadOrderHistory()
            if (result is Result.Success) {
                val data = result.data
                // Stops here if the job was cancelled by a newer silent refresh while loading.
                ensureActive()
                // State is checked again because a full fetch may have started during the load.
                if (!currentState.isLoading && !currentState.isRefreshing) {
                    orders = data.map { OrderHistoryUtils.toCoreOrderFromItem(it) }
                    updateState {
                        it.copy(ordersList = buildOrderList())
                    }
                }
            }
            if (result is Result.Failure) {
                // A failure is only logged, and the list shown stays as it was.
                Timber.w(result.error, "Failed to refresh upcoming orders silently")
            }
        }
    }

    private fun refreshOrders(force: Boolean = false) {
        // The column count is recomputed on every call, even when no fetch follows.
        updateState { it.copy(columnCount = getColumnCount()) }

        if (!isReloadRequired && !force) return

        setReloadRequired(false)
        fetchOrders(isReloading = true)
    }

    fun onResume() {
        updateState { it.copy(columnCount = getColumnCount()) }

        // A pending reload wins; otherwise a silent upcoming-orders refresh happens only when
        // ORDER_TRACKING_DEV is enabled.
        if (isReloadRequired) {
            setReloadRequired(false)
            fetchOrders(isReloading = true)
        } else if (isFeatureEnabled(FeatureFlag.ORDER_TRACKING_DEV)) {
            refreshUpcomingOrdersSilently()
        }
    }

    fun sendTrackedEvents() {
        // Sends nothing until there are impressions and a page-view id exists. Each call sends the
        // whole current set as one batch under that id.
        if (trackedEvents.isEmpty()) return
        val pageViewId = pageViewIdState.value ?: return
        val events = trackedEvents.map { CardEventFactory.INSTANCE.createCardImpression(it) }
        analyticsManager.createEventId(EventBatch(pageViewId, events))
    }

    fun setReloadRequired(isRequired: Boolean) {
        isReloadRequired = isRequired
    }

    /**
     * Needs both a content block in state and a URI on it, or nothing is launched.
     */
    private fun openContentBlock() {
        val block = currentState.contentBlockUiModel?.contentBlock ?: return
        // Holds null when no page view has been sent, and then `sourceEventId` is left out of the
        // deep-link parameters.
        val multiplePageViewIds = pageViewIdState.value?.let { contentBlockDelegate.replaceId(it) }

        val extraParams = buildMap {
            this["source"] = PageViewEvent.Source.CONTENT_BLOCK
            multiplePageViewIds?.let { put("sourceEventId", it) }
        }

        block.uri?.let { uri ->
            postAction(LaunchDeeplink(uri, extraParams))
        }
    }

    private fun loadContentBlocks() {
        viewModelScope.launch {
            // Each model from the tracker replaces the content block in the screen state.
            contentBlockDelegate.observeContentBlock(viewModelScope) { model ->
                updateState { it.copy(contentBlockUiModel = model) }
            }
        }
    }

    companion object {
        /**
         * Card type reported for every impression recorded from an order card click.
         */
        private const val TYPE_UPCOMING_ORDER = "upcomingOrderCard"
        private const val BASE_DENSITY = 160
        private const val SPAN_COUNT = 12
    }
}
