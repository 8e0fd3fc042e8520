/*
 * Drives a multi-page checkout-walk screen that runs between the basket and the checkout summary.
 * Page content is loaded once into screenState, the basket summary is reloaded into summaryState
 * on every basket-quantity emission while the screen is active, and navigation requests are pushed
 * through loadingState for the UI to consume. Paging, free-gift toggling and content-block clicks
 * all rewrite the loaded CheckoutWalkWithBasketInfo state, and page views and funnel metrics are
 * reported to the analytics and performance trackers along the way. Notification calls are
 * forwarded to the injected handler, so the screen can be used directly as a NotificationHandler.
 */
package com.renmero.mobile.android.feature.cow.ui

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.SummaryItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.core.common.domain.model.ExternalAddress
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeChecker
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.successOf
import com.renmero.mobile.android.core.util.logBreadcrumb
import com.renmero.mobile.android.feature.cow.analytics.CheckoutWalkPageAttributesEvent
import com.renmero.mobile.android.feature.cow.analytics.CheckoutWalkPageAttributesEvent.EventParameter
import com.renmero.mobile.android.feature.cow.analytics.CheckoutWalkTracker
import com.renmero.mobile.android.feature.cow.domain.model.CartCheckoutWalk
import com.renmero.mobile.android.feature.cow.domain.model.CheckoutWalkPages
import com.renmero.mobile.android.feature.cow.domain.usecase.CowSummaryWidgetUseCase
import com.renmero.mobile.android.feature.cow.domain.usecase.FreeGiftUseCase
import com.renmero.mobile.android.feature.cow.domain.usecase.LoadCheckoutWalkCart
import com.renmero.mobile.android.feature.cow.domain.usecase.LoadCheckoutWalkContent
import com.renmero.mobile.android.feature.cow.performancemonitoring.CheckoutWalkPerformanceMonitor
import com.renmero.mobile.android.feature.cow.ui.mapper.CowUiMapper
import com.renmero.mobile.android.feature.cow.ui.model.CheckoutWalkUI
import com.renmero.mobile.android.feature.cow.ui.model.FreeGiftAction
import com.renmero.mobile.android.feature.cow.ui.model.FreeGiftPromotionUI
import com.renmero.mobile.android.feature.cow.ui.model.FreeGiftState
import com.renmero.mobile.android.feature.cow.ui.model.FreeGiftUI
import com.renmero.mobile.android.feature.cow.ui.model.PageUI
import com.renmero.mobile.android.lib.basket.analytics.BasketEventTracker
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketResetUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveSlotUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveTotalUseCase
import com.renmero.mobile.android.lib.basket.ui.mapper.BasketItemMapper
import com.renmero.mobile.android.lib.checkout.analytics.events.CheckoutWalkEvent
import com.renmero.mobile.android.lib.checkout.analytics.events.CheckoutWalkEventOld
import com.renmero.mobile.android.lib.checkout.model.data.network.CheckoutApiException
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.cow.domain.usecase.CowEventFactory
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.SelectionCallback
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.lib.slot.ui.SlotEventListener
import com.renmero.mobile.android.lib.summarywidget.model.SummaryLineUI
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.core.basket.domain.model.Basket
import com.renmero.mobile.core.basket.domain.model.BasketDisplayMode
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import com.renmero.mobile.core.basket.domain.model.ToolbarBasketConfig
import com.renmero.mobile.core.basket.domain.model.hasInvalidSlot
import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.UUID
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Besides being a ViewModel, it is the selection callback for product updates and a pass-through
 * NotificationHandler. The injected toolbarBasketConfig flow is shared state: writing to it
 * changes the toolbar outside this class.
 */
@Suppress("LongParameterList")
@HiltViewModel
class CheckoutWalkViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analyticsManager: EventIdProvider,
    private val freeGiftAnalyticsReporter: CheckoutWalkTracker,
    private val getCheckoutWalkUseCase: LoadCheckoutWalkContent,
    private val getCartCheckoutWalk: LoadCheckoutWalkCart,
    private val smallOrderChargeEventReporter: BasketEventTracker,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val resources: Resources,
    private val observeProductUpdates: LaunchUseCase,
    private val pageViewEventReporterHelper: PageViewTracker,
    private var toolbarBasketConfig: MutableStateFlow<ToolbarBasketConfig?>,
    private val observeBasketQuantity: ObserveTotalUseCase,
    private val bookedSlotNotificationsDelegate: SlotEventListener,
    private val updateFreeGift: FreeGiftUseCase,
    private val smallOrderChargeBottomSheetStateMapper: BasketItemMapper,
    productCardDelegateFactory: ProductCardContract.ProductCardFactory,
    carouselBuilderFactory: ProductCarouselComposable.ProductCarouselFactory,
    private val getSummaryWidgetContentFromCartCheckoutWalk: CowSummaryWidgetUseCase,
    private val contentBlockViewModelDelegate: ContentBlockTracker,
    private val checkoutWalkUIMapper: CowUiMapper,
    private val pharmacyBadgeResourceMapper: PharmacyBadgeChecker,
    private val assignBasketInfoForItemsUseCase: FilterItemsUseCase,
    val productUiMapper: ProductViewMapper,
    private val observeBasketLoadingUseCase: ObserveSlotUseCase,
    private val notificationsObservable: NotificationHandler,
    private val refreshBasket: BasketResetUseCase,
    private val getCurrentBasket: BasketSnapshotProvider,
    private val checkoutWalkMetricsHelper: CheckoutWalkPerformanceMonitor,
) : ViewModel(), SelectionCallback<List<ProductItem>>, NotificationHandler {
    // The navigation arguments are required; if fromSavedStateHandle returns null, the !! throws
    // while the ViewModel is being built.
    private val navArgs: CheckoutWalkFragmentArgs = CheckoutWalkFragmentArgs.fromSavedStateHandle(savedStateHandle)!!
    // Starts as the slot passed in the arguments and is cleared by releaseBookedSlot once content
    // loads. Summary navigations made after that therefore carry a null slot.
    var bookedSlot: BookedSlot? = navArgs.extraBookedSlot
        private set
    private val pageViewSource: PageViewEvent.Source? = navArgs.extraSource
    private val pageViewId: UUID? = navArgs.extraSourceEventId
    // Passed to the slot listener as its first flag when the booked slot is released.
    private val isSlotNotificationEnabled: Boolean = navArgs.extraMinThresholdChanged

    // Each product card on the screen is reported under the checkout-walk page id. The same
    // delegate backs the carousel and has its search cleared on every page change.
    val productCardDelegate: ProductCardContract =
        productCardDelegateFactory.create(PageId.CHECKOUT_WALK, false, null, null, null, null, null, true, null)

    val productCarousel: ProductCarouselComposable = carouselBuilderFactory.create(productCardDelegate)

    // Holds Empty until content loads and CheckoutWalkWithBasketInfo after that. Most state edits
    // go through updateState, which expects the loaded variant.
    private val screenState = MutableStateFlow<CheckoutWalkState>(CheckoutWalkState.Empty)
    val screenFlow: StateFlow<CheckoutWalkState> = screenState.asStateFlow()

    private val summaryState = MutableStateFlow<BasketSummaryState>(BasketSummaryState.Loading)
    val summaryStateFlow: StateFlow<BasketSummaryState> = summaryState.asStateFlow()

    // Carries one-shot navigation requests wrapped in EventState; the initial null means nothing
    // is pending.
    private val loadingState = MutableStateFlow<EventState<NavigationEvent?>>(EventState(null))
    val loadingFlow: StateFlow<EventState<NavigationEvent?>> = loadingState.asStateFlow()

    // Null means no override. While the basket is loading it is 0.4 and afterwards 1.0, until
    // resetContentAlpha clears it.
    private val contentAlpha = MutableStateFlow<Float?>(null)
    val contentAlphaFlow: StateFlow<Float?> = contentAlpha.asStateFlow()

    // Reports loading while the pages are missing or the summary has not arrived. For example,
    // pages loaded but summary still Loading gives true.
    val isLoadingFlow: Flow<Boolean> =
        combine(screenState, summaryState) { state, summary ->
            state is CheckoutWalkState.Empty || summary is BasketSummaryState.Loading
        }

    // Latest page view id reported for the checkout-walk pages
    val pageViewIdFlow: StateFlow<UUID?> =
        pageViewEventReporterHelper.getEventFlow()
            .filter { setOf(PageId.CHECKOUT_WALK, PageId.CHECKOUT_WALK_FREE_GIFT).contains(it.pageId) }
            .map { it.id }
            .onEach(::onPageViewIdChanged)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Holds the single basket-observation coroutine, so that start and stop calls can cancel it.
    private var activeGroupJob: Job? = null
    // The last content block received, kept so that a later reload of the pages can seed the new
    // loaded state with it.
    private var contentBlock: ContentBlockUiModel? = null
    // Page indices whose section attributes have already been reported. It is never cleared, so a
    // reload does not report them again.
    private val trackedPageIndices = mutableSetOf<Int>()

    // Falls back to 0 before content is loaded, so back and next act as if on the first page.
    val currentPage: Int
        get() = getCheckoutWalkState()?.currentPage ?: 0

    // Counts only visible pages and is 0 before load. A page count of 0 makes isLastPage true only
    // for index -1.
    val pageCount: Int
        get() = getCheckoutWalkState()?.countVisiblePages() ?: 0

    // Content loading starts before basket-loading observation; the basket summary is not fetched
    // here but by refreshAndStartLoadingCartCheckoutWalk.
    init {
        logMessage("screen opened")
        loadCheckoutWalk()
        observeLoadingState()
    }

    // Resets the screen to Empty first, so isLoadingFlow turns true again on a retry. On success
    // the result goes to handleCheckoutWalk; on failure a render metric is recorded and the user
    // is sent on to the checkout summary.
    fun loadCheckoutWalk() {
        screenState.value = CheckoutWalkState.Empty
        viewModelScope.launch {
            // The use-case result is cast to the expected Result type and then mapped into UI
            // models by mapResult.
            val result = (getCheckoutWalkUseCase.loadContent() as Result<CheckoutWalkPages, Throwable>).mapResult()

            if (result is Result.Success) {
                handleCheckoutWalk(result.data)
            }
            if (result is Result.Failure) {
                checkoutWalkMetricsHelper.trackRenderComplete(null, null, "Failed to fetch data", result.error)
                // The second argument is true on every fallback path (load failure, empty content,
                // summary still loading) and false only when slot validation passes.
                navigate(NavigationEvent.NavigateToCheckoutSummary(bookedSlot, true))
            }
        }
    }

    // Dims the content to 40% opacity while the basket reports loading and restores full opacity
    // when it finishes.
    private fun observeLoadingState() {
        viewModelScope.launch {
            (observeBasketLoadingUseCase() as Flow<Boolean>).collect { isLoading ->
                contentAlpha.value = if (isLoading) 0.4f else 1.0f
            }
        }
    }

    // Cancels basket observation, so summary updates stop until
    // refreshAndStartLoadingCartCheckoutWalk runs again.
    fun stopLoadingCartCheckoutWalk() {
        logMessage("observing active group stopped")
        activeGroupJob?.cancel()
    }

    // The basket reset runs in its own coroutine and is not awaited. Observation therefore starts
    // right away and picks up the new quantities whenever they arrive.
    fun refreshAndStartLoadingCartCheckoutWalk() {
        logMessage("observing active group started")
        viewModelScope.launch {
            refreshBasket.reset(false)
        }
        // Cancelling the previous job keeps at most one observer alive, so repeated starts do not
        // reload the cart twice per emission.
        activeGroupJob?.cancel()
        activeGroupJob =
            viewModelScope.launch {
                (observeBasketQuantity() as Flow<Map<String, Int>>).collect { basketQuantities ->
                    if (basketQuantities.isEmpty()) {
                        // An empty quantity map does not trigger a cart load, and the summary
                        // keeps its last value.
                        return@collect
                    }
                    // The cart is fetched again on every non-empty emission, so each quantity
                    // change refreshes the summary and can trigger the price-changed notice again.
                    val result = getCartCheckoutWalk.loadCart()
                    if (result is Result.Success<*>) {
                        onCartCheckoutWalkLoaded(result.data as CartCheckoutWalk)
                    }
                    if (result is Result.Failure<*>) {
                        onSummaryError(result.error as Throwable)
                    }
                }
            }
    }

    // At the limit, only a notice is shown and no selection is attempted. Otherwise the add or
    // remove event is registered first and then the toggle request runs.
    fun handleFreeGiftAction(action: FreeGiftAction) {
        logMessage(if (action.state == FreeGiftState.LIMIT_REACHED) "free gift limit reached" else "free gift ${if (action.item.isSelected) "deselect" else "select"} clicked")
        if (action.state == FreeGiftState.LIMIT_REACHED) {
            showLimitReached(action.globalLimitReached)
        } else {
            trackFreeGiftSelection(action.item, action.state)
            selectFreeGift(action.item, action.promotion, action.sectionEngine, action.analyticsData)
        }
    }

    // Reports the current page view again and switches the shared toolbar to show the active
    // group.
    fun onResume() {
        trackCurrentPage()
        showActiveGroup()
    }

    // Does nothing before content loads or when the state holds no block or the block has no uri.
    fun onContentBlockClicked() {
        logMessage("content block clicked")
        val currentState = screenState.value as? CheckoutWalkState.CheckoutWalkWithBasketInfo ?: return
        val block = currentState.contentBlockUiModel ?: return
        // When a page view id exists, it is passed through the content-block tracker, and the
        // resulting id is sent as sourceEventId so the deeplinked screen can link back to it.
        val trackedId = pageViewIdFlow.value?.let { contentBlockViewModelDelegate.replaceId(it) }
        val attrs =
            buildMap<String, String> {
                put("source", PageViewEvent.Source.CONTENT_BLOCK.name)
                if (trackedId != null) {
                    put("sourceEventId", trackedId.toString())
                }
            }
        block.contentBlock.uri?.let {
            navigate(NavigationEvent.LaunchDeeplink(it, attrs))
        }
    }

    // On page 0 this leaves the screen; on later pages it moves back one page.
    fun onBackClicked() {
        logMessage("back button clicked")
        navigateBack(currentPage)
    }

    // The continue-shopping event is reported only when leaving a free-gift page; standard pages
    // report nothing extra here.
    fun onCheckoutClicked() {
        logMessage("checkout button clicked")
        val page = currentPage
        getCheckoutWalkState()?.getPage(page)?.let {
            if (it is PageUI.FreeGiftPageUI) {
                trackPageSelected(it)
            }
        }
        navigateNext(page, pageCount)
    }

    fun onDeliveryChangeClicked(shippingGroupData: ShippingGroupData?) {
        logMessage("delivery change clicked")
        trackDeliveryChange()
        navigate(NavigationEvent.NavigateToSlots(shippingGroupData))
    }

    // Ignores every line except the small order charge, and does nothing until a successful
    // summary exists.
    fun onSmallOrderChargeClicked(line: SummaryLineUI) {
        if (line.subtype != SummaryItem.ChargeKind.SmallOrderCharge) return
        logMessage("small order charge info clicked")

        val successSummaryState = summaryStateFlow.value as? BasketSummaryState.Success ?: return

        val actBasket = getCurrentBasket()
        // Reports the bottom-sheet view with the current page view id, the basket's shipping group
        // type and the applied charge from the shown summary.
        smallOrderChargeEventReporter.trackScreen(
            pageViewEventReporterHelper.currentPageViewId,
            actBasket?.shippingGroupType,
            successSummaryState.summary.appliedSmallOrderCharge,
            PageId.CHECKOUT_WALK,
        )

        // The sheet opens only when the summary was built with a small order charge, because only
        // then is a bottom-sheet state mapped.
        successSummaryState.smallOrderChargeBottomSheetState?.let {
            navigate(NavigationEvent.ShowSmallOrderChargeBottomSheet(it))
        }
    }

    fun onPharmacyBadgeClicked() {
        logMessage("pharmacy badge clicked")
        navigate(NavigationEvent.OpenPharmacyLink(pageViewEventReporterHelper.currentPageViewId))
    }

    // Called for every new page view id from pageViewIdFlow, so the content-block tracker always
    // has the latest one.
    fun onPageViewIdChanged(pageViewId: UUID) {
        contentBlockViewModelDelegate.setPageViewId(pageViewId)
    }

    // Records the render metric as not abandoned. The abandoned variant is sent from onCleared.
    fun onScreenLeft() {
        trackPerformanceExit(false)
    }

    fun resetContentAlpha() {
        contentAlpha.value = null
    }

    // Both exit metrics are recorded as abandoned before the scope is cancelled by
    // super.onCleared.
    override fun onCleared() {
        trackCheckoutWalkExit(true)
        trackPerformanceExit(true)
        super.onCleared()
    }

    // The block is stored in a field as well as in state, so a later reload keeps it.
    private fun onContentBlockReceived(contentBlockUiModel: ContentBlockUiModel) {
        contentBlock = contentBlockUiModel
        screenState.updateState { it.copy(contentBlockUiModel = contentBlockUiModel) }
    }

    // Reapplies basket data, such as quantities in the basket, to the products on standard pages
    // using the filter use case.
    fun updateProductsFromBasket() {
        updateProductsFromMapper(assignBasketInfoForItemsUseCase::invoke)
    }

    // Only standard pages are passed through the mapper; free-gift pages are left alone.
    fun updateProductsFromMapper(productMapper: (List<ProductItem>) -> List<ProductItem>) {
        screenState.updateState { it.copy(checkoutWalk = it.checkoutWalk.updateStandardPages(productMapper)) }
    }

    // The product-update launcher calls this with its own mapper whenever product data changes.
    override fun observeChanges(updateProducts: (List<ProductItem>) -> List<ProductItem>) {
        updateProductsFromMapper(updateProducts)
    }

    // Builds the summary widget and, when a small order charge is present, its bottom-sheet state.
    // Null entries are dropped from the checkout restrictions before they are stored for slot
    // validation.
    private fun onCartCheckoutWalkLoaded(cartCheckoutWalk: CartCheckoutWalk) {
        val summaryWidgetContent = getSummaryWidgetContentFromCartCheckoutWalk.buildSummaryWidget(cartCheckoutWalk)
        val smallOrderCharge = cartCheckoutWalk.smallOrderCharge
        val smallOrderChargeBottomSheetState =
            if (smallOrderCharge != null) smallOrderChargeBottomSheetStateMapper.map(smallOrderCharge) else null
        summaryState.value =
            BasketSummaryState.Success(
                summaryWidgetContent,
                smallOrderChargeBottomSheetState,
                cartCheckoutWalk.activeGroup.checkoutRestrictions.filterNotNull(),
            )

        // This check runs on every cart reload, so the notice shows again each time the flag is
        // set.
        if (cartCheckoutWalk.activeGroup.deliveryPriceChanged) {
            logMessage("delivery price changed notification")
            showPriceChanged()
        }
    }

    // A CheckoutApiException always sends the user to the basket. Any other error redirects only
    // while no summary has been shown yet, so later failures keep the last good summary on screen.
    private fun onSummaryError(error: Throwable) {
        checkoutWalkMetricsHelper.trackRenderComplete(null, null, "Failed to fetch summary", error)
        if (error is CheckoutApiException) {
            logMessage("checkout group not set - navigating to basket")
            navigate(NavigationEvent.NavigateToBasket)
            return
        }
        if (summaryState.value is BasketSummaryState.Loading) {
            logMessage("summary still loading - navigating to checkout summary")
            navigate(NavigationEvent.NavigateToCheckoutSummary(bookedSlot, true))
        }
    }

    // Returns the launched job. The gift is marked loading for the whole request and unmarked at
    // the end, whether the call succeeded or failed.
    fun selectFreeGift(
        freeGift: FreeGiftUI,
        freeGiftPromotion: FreeGiftPromotionUI,
        sectionEngine: String,
        analyticsProductListData: AnalyticsProductListData,
    ): Job =
        viewModelScope.launch {
            setFreeGiftLoading(freeGift, freeGiftPromotion, true)

            // The request asks for the opposite of the current selection; for example, a selected
            // gift is sent with false, which removes it.
            val willBeSelected = !freeGift.isSelected
            // When no page view id exists yet, a random UUID is sent in its place.
            val result =
                updateFreeGift.updateFreeGift(
                    willBeSelected,
                    freeGift.product,
                    freeGiftPromotion.promotionId,
                    sectionEngine,
                    pageViewEventReporterHelper.currentPageViewId ?: UUID.randomUUID(),
                    analyticsProductListData,
                )

            if (result is Result.Success<*>) {
                // State changes only after the server accepts the change, and the stored gift is
                // replaced with the toggled copy.
                val updatedGift = freeGift.copy(isSelected = willBeSelected)
                screenState.updateState { current ->
                    current.copy(checkoutWalk = current.checkoutWalk.updateFreeGifts(freeGift, freeGiftPromotion) { updatedGift })
                }
                // The analytics page key comes from the current page; it becomes an empty string
                // if that page cannot be found.
                freeGiftAnalyticsReporter.trackCheckoutWalk(
                    updatedGift.isSelected,
                    updatedGift.product,
                    getPageIdAt(currentPage).orEmpty(),
                    analyticsProductListData,
                )
            }

            if (result is Result.Failure<*>) {
                addNotification(
                    NotificationStatus.ERROR,
                    resources.getString(R.string.feature__cow__free_gift__error),
                )
            }

            // The original, unmodified gift and promotion are passed here to locate the entry
            // whose loading flag is cleared.
            setFreeGiftLoading(freeGift, freeGiftPromotion, false)
        }

    private fun setFreeGiftLoading(
        freeGift: FreeGiftUI,
        freeGiftPromotion: FreeGiftPromotionUI,
        isLoading: Boolean,
    ) {
        screenState.updateState { current ->
            current.copy(checkoutWalk = current.checkoutWalk.setFreeGiftLoading(freeGift, freeGiftPromotion, isLoading))
        }
    }

    // Each selection sends the GA or legacy checkout-walk event and a page view. Section
    // attributes are sent only on the first visit to that index.
    fun onPageSelected(pageIndex: Int) {
        trackCheckoutWalkEvent(pageIndex)
        trackPageView(pageIndex)
        trackPageOnce(pageIndex)
    }

    // For example, with three pages, page 2 goes to slot validation and page 1 moves to page 2. No
    // upper bound is checked beyond that equality.
    fun navigateNext(
        currentPage: Int,
        numberOfPages: Int,
    ) {
        if (isLastPage(currentPage, numberOfPages)) {
            logMessage("last page reached - checking slot validity")
            validateSlot()
        } else {
            navigateToPage(currentPage + 1)
        }
    }

    // Search is cleared and the page is tracked before the state switches, so analytics use the
    // explicit index rather than currentPage.
    fun navigateToPage(pageIndex: Int) {
        logMessage("navigating to page - index: $pageIndex")
        productCardDelegate.onClearSearch()
        onPageSelected(pageIndex)
        screenState.updateState { current -> current.copy(checkoutWalk = current.checkoutWalk.withCurrentPage(pageIndex)) }
    }

    // Leaving from page 0 is recorded as abandoned before the back navigation is sent.
    fun navigateBack(currentPage: Int) {
        if (isFirstPage(currentPage)) {
            logMessage("first page reached - navigating back")
            trackCheckoutWalkExit(true)
            navigate(NavigationEvent.NavigateBack)
        } else {
            navigateToPage(currentPage - 1)
        }
    }

    fun isFirstPage(page: Int): Boolean = page == 0

    fun isLastPage(
        page: Int,
        total: Int,
    ): Boolean = page == total - 1

    // Restrictions are checked only when a successful summary exists; without one, validation
    // passes. Both outcomes record a non-abandoned exit.
    fun validateSlot() {
        val checkoutRestrictions = (summaryState.value as? BasketSummaryState.Success)?.checkoutRestrictions
        val event =
            if (checkoutRestrictions != null && (checkoutRestrictions as List<ExternalAddress>).hasInvalidSlot()) {
                logMessage("slot validation failed - showing invalid slot dialog")
                // The dialog gets the active shipping group from the current basket, or null if
                // its type or id is missing.
                NavigationEvent.ShowInvalidSlotDialog(buildShippingGroup(getCurrentBasket()))
            } else {
                logMessage("slot validation passed - navigating to checkout summary")
                NavigationEvent.NavigateToCheckoutSummary(bookedSlot, false)
            }

        trackCheckoutWalkExit(false)
        navigate(event)
    }

    // The GA4 flag picks the event shape. The newer event is sent even when the page key is null,
    // while the legacy one is skipped when no page exists at that position.
    fun trackCheckoutWalkEvent(position: Int) {
        val currentBasket = getCurrentBasket()

        val event =
            if (isFeatureEnabled(FeatureFlag.GA4_CHECKOUT_WALK)) {
                CheckoutWalkEvent(
                    index = position.toLong(),
                    name = getPageIdAt(position),
                    currency = currentBasket?.totals?.total?.currencyUnit?.code,
                    value = currentBasket?.totals?.total?.amount?.toDouble(),
                    transactionId = currentBasket?.orderId,
                    groupId = currentBasket?.activeCheckoutGroupId,
                )
            } else {
                getPageIdAt(position)?.let {
                    CheckoutWalkEventOld(
                        pageKey = it,
                        index = position.toLong(),
                        name = it,
                        currency = currentBasket?.totals?.total?.currencyUnit?.code,
                        value = currentBasket?.totals?.total?.amount?.toDouble(),
                        transactionId = currentBasket?.orderId,
                    )
                }
            }

        // The event is registered through the event-id provider only when one was built.
        event?.let(analyticsManager::createEventId)
    }

    // Null before load or when no page exists at that index.
    private fun getPageIdAt(index: Int): String? {
        return getCheckoutWalkState()?.getPage(index)?.key
    }

    // Both the active group type and the checkout group id must be present; if either is missing,
    // the result is null.
    fun buildShippingGroup(basket: Basket?): ShippingGroupData? {
        val activeGroupType = basket?.activeShippingGroupType
        val activeGroupId = basket?.activeCheckoutGroupId

        return if (activeGroupType != null && activeGroupId != null) {
            ShippingGroupData(activeGroupType, activeGroupId)
        } else {
            null
        }
    }

    // Reports a funnel step with the visible page count and free-gift presence, both null before
    // load. Only the abandoned case carries a reason text.
    fun trackCheckoutWalkExit(abandoned: Boolean) {
        val checkoutWalk = (screenState.value as? CheckoutWalkState.CheckoutWalkWithBasketInfo)?.checkoutWalk
        checkoutWalkMetricsHelper.trackFunnelStep(
            checkoutWalk?.countVisiblePages(),
            checkoutWalk?.hasFreeGiftPage(),
            if (abandoned) "User left the screen" else null,
            null,
        )
    }

    // Reports render completion with visible page and product counts, both null before load, and
    // tags an abandoned exit with the same reason text.
    fun trackPerformanceExit(abandoned: Boolean) {
        val checkoutWalk = (screenState.value as? CheckoutWalkState.CheckoutWalkWithBasketInfo)?.checkoutWalk
        checkoutWalkMetricsHelper.trackRenderComplete(
            checkoutWalk?.countVisiblePages(),
            checkoutWalk?.countProducts(),
            if (abandoned) "User left the screen" else null,
            null,
        )
    }

    // Only logs the click and requests the web page; no analytics event is sent here.
    fun trackSavingsInfo(url: String) {
        logMessage("savings info clicked")
        navigate(NavigationEvent.ShowSavingsInfoWebPage(url))
    }

    // Skips the page view before content loads, when pageCount is 0.
    private fun trackCurrentPage() {
        if (pageCount > 0) {
            trackPageView(currentPage)
        }
    }

    // Each event carries the page title and index, plus one section's title, index and product
    // engine. For example, a standard page with two sections sends two events, with section
    // indices 0 and 1.
    fun trackPageViews(
        page: PageUI,
        pageIndex: Int,
    ) {
        val baseAttributes =
            listOf(
                buildAttribute(EventParameter.Key.CHECKOUT_WALK_PAGE_NAME, page.title),
                buildAttribute(EventParameter.Key.CHECKOUT_WALK_PAGE_INDEX, pageIndex.toString()),
            )

        when (page) {
            is PageUI.StandardPageUI ->
                page.sections.forEachIndexed { i, section ->
                    trackAttributes(
                        baseAttributes +
                            listOf(
                                buildAttribute(EventParameter.Key.CHECKOUT_WALK_PAGE_SECTION, section.title),
                                buildAttribute(EventParameter.Key.CHECKOUT_WALK_PAGE_SECTION_INDEX, i.toString()),
                                buildAttribute(EventParameter.Key.CHECKOUT_WALK_SECTION_PRODUCTS_ENGINE, section.engine),
                            ),
                    )
                }
            is PageUI.FreeGiftPageUI ->
                trackAttributes(
                    baseAttributes +
                        listOf(
                            buildAttribute(EventParameter.Key.CHECKOUT_WALK_PAGE_SECTION, page.section.title),
                            buildAttribute(EventParameter.Key.CHECKOUT_WALK_PAGE_SECTION_INDEX, "0"),
                            buildAttribute(EventParameter.Key.CHECKOUT_WALK_SECTION_PRODUCTS_ENGINE, page.section.engine),
                        ),
                )
        }
    }

    // Section attributes are reported only once per page index
    fun trackPageOnce(index: Int) {
        // The index is recorded only after a page was found. A miss before load can therefore be
        // retried later.
        if (!trackedPageIndices.contains(index)) {
            val page = getCheckoutWalkState()?.getPage(index)
            if (page != null) {
                trackPageViews(page, index)
                trackedPageIndices.add(index)
            }
        }
    }

    // The event is built lazily from the id the page-view tracker supplies.
    fun trackAttributes(attributes: List<EventParameter>) {
        pageViewEventReporterHelper.setEventListener { id ->
            CheckoutWalkPageAttributesEvent(id, attributes)
        }
    }

    // Builds the change-delivery event with the order id and the collection point id of the active
    // slot's address, when present.
    private fun trackDeliveryChange() {
        pageViewEventReporterHelper.setEventListener { id ->
            val basket = getCurrentBasket()
            CowEventFactory.INSTANCE.buildChangeDeliveryEvent(
                id,
                basket?.orderId,
                basket?.activeCheckout?.slot?.externalAddress?.externalCollectionPointId,
            )
        }
    }

    // A gift already in the SELECTED state is being removed, so it maps to the remove event; any
    // other state maps to the add event.
    fun trackFreeGiftSelection(
        item: FreeGiftUI,
        state: FreeGiftState,
    ) {
        pageViewEventReporterHelper.setEventListener { id ->
            val basket = getCurrentBasket()
            val toPageEvent =
                if (state == FreeGiftState.SELECTED) {
                    CowEventFactory.INSTANCE::buildRemoveFreeGiftEvent
                } else {
                    CowEventFactory.INSTANCE::buildAddFreeGiftEvent
                }
            toPageEvent(id, basket?.orderId, item.product.retailerProductId)
        }
    }

    // Standard pages report as the checkout-walk page and every other page as the free-gift page,
    // matching the filter in pageViewIdFlow. Source and source event id come from the navigation
    // arguments.
    fun trackPageView(pageIndex: Int) {
        val page = getCheckoutWalkState()?.getPage(pageIndex) ?: return
        val pageId = if (page is PageUI.StandardPageUI) PageId.CHECKOUT_WALK else PageId.CHECKOUT_WALK_FREE_GIFT

        val event = PageViewEvent(pageId, page.key, source = pageViewSource, sourceEventId = this.pageViewId)
        pageViewEventReporterHelper.createPageViewId(event)
    }

    // Reports how many gifts were offered and how many were chosen on the free-gift section.
    fun trackPageSelected(page: PageUI.FreeGiftPageUI) {
        pageViewEventReporterHelper.setEventListener { id ->
            val basket = getCurrentBasket()
            CowEventFactory.INSTANCE.buildContinueShoppingEvent(
                id,
                basket?.orderId,
                page.section.totalCount,
                page.section.selectedCount,
            )
        }
    }

    // Existing notifications are cleared first, so only the limit notice remains. The global flag
    // chooses between the global and per-promotion message.
    fun showLimitReached(globalLimitReached: Boolean) {
        val messageRes = if (globalLimitReached) R.string.notifications__free_gift_global_limit else R.string.notifications__free_gift_limit
        clear()
        addNotification(
            NotificationStatus.INFO,
            resources.getString(messageRes),
        )
    }

    fun showPriceChanged() {
        val priceChangedText = resources.getString(R.string.notifications__price_changed)
        addNotification(NotificationStatus.INFO, priceChangedText)
    }

    // Overwrites the shared toolbar config so it shows the active group instead of the whole
    // basket.
    fun showActiveGroup() {
        toolbarBasketConfig.value = ToolbarBasketConfig(BasketDisplayMode.DisplayActiveGroup)
    }

    // Hands the booked slot to the slot listener at most once, then drops it, so later calls do
    // nothing.
    fun releaseBookedSlot() {
        val slot = bookedSlot
        if (slot != null) {
            bookedSlotNotificationsDelegate.onBookedSlotUpdated(isSlotNotificationEnabled, slot, notificationsObservable)
            bookedSlot = null
        }
    }

    // Starts a new observer on each call; it is called from handleCheckoutWalk, so each successful
    // reload adds one.
    fun observeContentBlock() {
        viewModelScope.launch {
            contentBlockViewModelDelegate.observeContentBlock(viewModelScope, ::onContentBlockReceived)
        }
    }

    // Empty content skips the screen: zero funnel events are recorded and the user goes to the
    // checkout summary. Otherwise the loaded state is stored before the slot release,
    // content-block observation, basket product mapping, product-update launch and first-page
    // tracking, since those steps read that state.
    private fun handleCheckoutWalk(content: CheckoutWalkUI) {
        if (content.pages.isEmpty()) {
            logMessage("checkout-walk content empty - navigating to checkout summary")
            checkoutWalkMetricsHelper.trackFunnelEvents(0, 0, false, null, null)
            navigate(NavigationEvent.NavigateToCheckoutSummary(bookedSlot, true))
            return
        }
        logMessage("checkout-walk content loaded - pages: ${content.pages.size}")
        screenState.value = CheckoutWalkState.CheckoutWalkWithBasketInfo(content, contentBlock)
        releaseBookedSlot()
        observeContentBlock()
        updateProductsFromBasket()
        // Registers this ViewModel as the selection callback, so product updates come back through
        // observeChanges.
        observeProductUpdates.launch(viewModelScope, this)
        onPageSelected(0)
    }

    // Emission runs in a coroutine; the event is wrapped so the UI can read it as a one-shot
    // navigation.
    private fun navigate(event: NavigationEvent) {
        viewModelScope.launch {
            loadingState.emit(EventState(event))
        }
    }

    // Success data is mapped into UI models using the unpinned-button flag and pharmacy badge
    // eligibility. A failure is passed through unchanged under the new type.
    private fun Result<CheckoutWalkPages, Throwable>.mapResult(): Result<CheckoutWalkUI, Throwable> =
        when (this) {
            is Result.Success<*> ->
                successOf(
                    checkoutWalkUIMapper.toCowUiModel(
                        data as CheckoutWalkPages,
                        isFeatureEnabled(FeatureFlag.UNPINNED_BUTTON_CHECKOUT_WALK),
                        pharmacyBadgeResourceMapper.isEligible(),
                    ),
                )
            is Result.Failure<*> -> this as Result<CheckoutWalkUI, Throwable>
        }

    // Each attribute carries exactly one value.
    fun buildAttribute(
        type: EventParameter.Key,
        value: String,
    ): EventParameter = EventParameter(type, listOf(value))

    // Every breadcrumb gets the "cow: " prefix so this screen's logs can be grouped.
    private fun logMessage(message: String) {
        Timber.logBreadcrumb("cow: $message")
    }

    // All notification methods forward to the injected handler, so the UI and this ViewModel share
    // one notification list.
    override fun observeNotifications() = notificationsObservable.observeNotifications()

    override fun addNotification(
        status: NotificationStatus,
        text: CharSequence,
        closeAction: () -> Unit,
    ) {
        notificationsObservable.addNotification(status, text, closeAction)
    }

    override fun removeNotification(id: UUID) {
        notificationsObservable.removeNotification(id)
    }

    override fun dismissNotification(id: UUID) {
        notificationsObservable.dismissNotification(id)
    }

    override fun clear() {
        notificationsObservable.clear()
    }

    // The transform receives the state cast to the loaded variant, so callers can use copy on it
    // directly.
    private fun MutableStateFlow<CheckoutWalkState>.updateState(
        transform: (CheckoutWalkState.CheckoutWalkWithBasketInfo) -> CheckoutWalkState,
    ) = StateFlowUpdater.updateState(this) { transform(it as CheckoutWalkState.CheckoutWalkWithBasketInfo) }

    // Null while the screen is Empty; callers use that to skip work or fall back to defaults
    // before content loads.
    fun getCheckoutWalkState(): CheckoutWalkUI? =
        screenFlow.value.let { state ->
            (state as? CheckoutWalkState.CheckoutWalkWithBasketInfo)?.checkoutWalk
        }
}
