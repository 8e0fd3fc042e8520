package com.renmero.mobile.android.feature.slotconfirmation.composedui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.AddToCartType
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.AnalyticsProductList
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.analytics.events.ProductListPage
import com.renmero.mobile.android.core.analytics.events.ProductListSection
import com.renmero.mobile.android.core.analytics.predicateStateFlow
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableItem
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.success
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketPageTracker
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketUseCases
import com.renmero.mobile.android.lib.basket.domain.usecase.IdentityProductMapper
import com.renmero.mobile.android.lib.common.regionchange.RegionChangeListener
import com.renmero.mobile.android.lib.cow.domain.usecase.CowUseCase
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.SelectionCallback
import com.renmero.mobile.android.lib.slot.domain.SlotRequestService
import com.renmero.mobile.android.lib.slot.metrics.BookSlotMetrics
import com.renmero.mobile.android.lib.slot.reporter.SlotReporter
import com.renmero.mobile.android.lib.slot.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.core.basket.domain.model.hasEmptyBasket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Screen state for confirming a booked slot. The initial state is built from the navigation
 * arguments in the SavedStateHandle, and the TAX_NOTES, MIN_SPEND and GENERIC_DELIVERY_CARD flags
 * are read once, at construction.
 */
internal class SlotConfirmationViewModel(
    private val confirmSlot: SlotRequestService,
    private val slotReporter: SlotReporter,
    private val handleRegionChangeUseCase: RegionChangeListener,
    private val getCheckoutSummaryUseCase: CowUseCase,
    private val currentBasketUseCase: BasketSnapshotProvider,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val bookSlotErrorPresentationMapper: ErrorMessageMapper,
    private val notificationController: NotificationHandler,
    private val sendRemovalItemEvent: BasketPageTracker,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    slotConfirmationUiMapper: SlotConfirmationViewStateMapper,
    basketModeResolver: BasketUseCases,
    observeProductUpdates: LaunchUseCase,
    productCardDelegateFactory: ProductCardContract.ProductCardFactory,
    slotConfirmationEventResolverFactory: SlotConfirmationActionMapper.Factory,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<SlotConfirmationViewState>(
    initialState = slotConfirmationUiMapper.createViewState(
        bookSlotResponse = SlotConfirmationFragmentArgs.fromSavedStateHandle(savedStateHandle).bookSlotResponse,
        isTaxNotesFeatureEnabled = isFeatureEnabled.isEnabled(FeatureFlag.TAX_NOTES),
        isMinSpendFeatureEnabled = isFeatureEnabled.isEnabled(FeatureFlag.MIN_SPEND),
        isGenericDeliveryCardEnabled = isFeatureEnabled.isEnabled(FeatureFlag.GENERIC_DELIVERY_CARD),
    ),
),
    SlotConfirmationActions,
    SelectionCallback,
    NotificationHandler by notificationController {

    private val slotConfirmationArgs: SlotConfirmationFragmentArgs = SlotConfirmationFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val bookSlotResponse = slotConfirmationArgs.bookSlotResponse
    private val shippingGroupData = slotConfirmationArgs.shippingGroup
    private val deliveryAddress = slotConfirmationArgs.selectedAddress
    private val isCheckingOut = slotConfirmationArgs.isCheckingOut
    // Construction throws IllegalStateException when the response has no draftBasketId, so the
    // screen cannot open without a draft basket.
    private val basketMode = basketModeResolver.createBasketState(
        checkNotNull(bookSlotResponse.draftBasketId) { "null draftBasketId value" }
    )
    private val slotConfirmationEventResolver = slotConfirmationEventResolverFactory.create(bookSlotResponse)

    private val productCardDelegate = productCardDelegateFactory.create(
        pageId = PageId.SLOT_RESERVATION,
        false,
        originCartPropositionId = basketMode.originCartPropositionId,
        draftBasketId = basketMode.draftBasketId,
        currentContribution = basketMode.currentContribution,
        bookedSlot = bookSlotResponse.bookedSlot,
    )

    // Only page view events for SLOT_RESERVATION pass through. The flow is scoped to
    // viewModelScope.
    val pageViewEvents: Flow<PageViewEvent> = pageViewEventReporterHelper.predicateStateFlow(viewModelScope, arrayOf(PageId.SLOT_RESERVATION))

    // The basket refresh runs in the background and does not block the product update subscription
    // that follows. This class is passed as the SelectionCallback that receives those updates.
    init {
        viewModelScope.launch {
            basketMode.basketResetUseCase.refreshBasketState()
        }
        observeProductUpdates.launch(viewModelScope, this)
    }

    override fun getSelectedIds(): Set<Class<*>> = setOf(IdentityProductMapper::class.java)

    // Each update is applied through updateState, so it works on the latest state rather than on a
    // captured copy.
    override fun observeChanges(updateProducts: (ProductItem) -> ProductItem) {
        updateState { applyUpdateProducts(updateProducts, it) }
    }

    override fun onConfirmClick() {
        // The current page view id goes with the action, so whatever handles it can link events to
        // this page view.
        postAction(SlotConfirmationAction.OnConfirmSlot(pageViewEventReporterHelper.currentPageViewId))
    }

    // The metric and the draft-removed event are sent before the navigation action is posted.
    override fun onChangeSlotClick() {
        BookSlotMetrics.trackChangeDeliveryDetailsTapped()
        reportDraftRemoved()
        postAction(SlotConfirmationAction.OnChangeDelivery)
    }

    // The loading state is shown and any earlier error is cleared before booking starts. On
    // Result.Error nothing more happens here, because bookSlot has already turned loading off and
    // set the mapped error.
    override fun onDismiss() {
        BookSlotMetrics.trackSlotConfirmationDismissed()
        updateState { startLoading(it) }
        reportDraftUpdated()
        val draftBasketId = bookSlotResponse.draftBasketId
        if (draftBasketId == null) {
            error("null draftBasketId value")
        } else {
            viewModelScope.launch {
                // After a successful booking, the checkout summary is fetched only when checking
                // out with ENABLE_BASKET_SPLIT on. Otherwise the checkout walk starts straight
                // away.
                when (bookSlot(draftBasketId, bookSlotResponse.originCartPropositionId)) {
                    is Result.Success -> if (isCheckingOut && isFeatureEnabled.isEnabled(FeatureFlag.ENABLE_BASKET_SPLIT)) {
                        loadCheckoutSummary()
                    } else {
                        postAction(slotConfirmationEventResolver.startCheckoutWalk(isCheckingOut))
                    }
                    is Result.Error -> Unit
                }
            }
        }
    }

    private fun applyUpdateProducts(function: (ProductItem) -> ProductItem, state: SlotConfirmationViewState): SlotConfirmationViewState = state.updateProducts(function)

    private fun startLoading(state: SlotConfirmationViewState): SlotConfirmationViewState = state.withLoading(true).withError(null)

    // The request uses lastPageViewId, while the booked-slot report uses currentPageViewId. On
    // success this function does not turn loading off.
    private suspend fun bookSlot(draftBasketId: String, originCartPropositionId: String): Result<Unit> {
        val result = confirmSlot.submitSlotRequest(
            pageViewEventReporterHelper.lastPageViewId,
            draftBasketId,
            originCartPropositionId,
            shippingGroupData?.groupType,
            deliveryAddress.id,
        )

        if (result is Result.Success) {
            // Reporting, the region change and the unavailable-item events run only after a
            // successful booking.
            reportSlotBooked(pageViewEventReporterHelper.currentPageViewId, isCheckingOut, shippingGroupData?.orderId)
        }
        if (result is Result.Error) {
            val throwable = result.throwable
            updateState {
                it.withLoading(false).withError(bookSlotErrorPresentationMapper.mapErrorToBasketPresentationType(throwable))
            }
        }
        return result
    }

    // An empty basket skips the tax note and starts the checkout walk. A non-empty basket creates
    // an action that carries the tax note, which may be null.
    private suspend fun loadCheckoutSummary(): Result<Pair<Boolean, String?>> {
        val result: Result<Pair<Boolean, String?>> =
            when (val summaryResult = getCheckoutSummaryUseCase.execute(pageViewEventReporterHelper.currentPageViewId)) {
                is Result.Success -> {
                    val summary = summaryResult.data
                    success(summary.totals.items.hasEmptyBasket to summary.taxNote)
                }
                is Result.Error -> summaryResult
            }

        if (result is Result.Success) {
            val (hasEmptyBasket, taxNote) = result.data
            if (hasEmptyBasket) {
                postAction(slotConfirmationEventResolver.startCheckoutWalk(isCheckingOut))
            } else {
                postAction(slotConfirmationEventResolver.createAction(isCheckingOut, taxNote))
            }
        }
        if (result is Result.Error) {
            // On a summary error the walk starts with false, whatever the value of isCheckingOut.
            postAction(slotConfirmationEventResolver.startCheckoutWalk(false))
        }
        return result
    }

    fun getProductCardDelegate() = productCardDelegate

    // When pageViewId is null, only the booked-slot report is skipped. The region change and the
    // unavailable-item events still run.
    private fun reportSlotBooked(pageViewId: UUID?, isCheckingOut: Boolean, orderId: String?) {
        if (pageViewId != null) {
            slotReporter.reportBookedSlot(
                pageViewId = pageViewId,
                isOnboarding = isCheckingOut,
                bookedSlot = bookSlotResponse.bookedSlot,
                taxNote = bookSlotResponse.deliveryCharge?.getTaxNoteOrNull(),
                orderId = orderId,
            )
        }

        // isEditSlot is always true here, because the slot has just been booked against an
        // existing draft.
        handleRegionChangeUseCase.applyRegionChange(
            regionDetails = bookSlotResponse.bookedSlot.region,
            isEditSlot = true,
        )

        reportUnavailableItems(bookSlotResponse.unavailableItems)
    }

    // Nothing is sent when there is no basket snapshot or orderEditExpired is null. The value is
    // passed on as courierService.
    private fun reportDraftRemoved() {
        currentBasketUseCase()?.orderEditExpired?.let { orderService ->
            pageViewEventReporterHelper.reportEvent { uuid ->
                createDraftRemovedEvent(orderService, uuid)
            }
        }
    }

    private fun createDraftRemovedEvent(orderService: String, id: UUID): AnalyticsEvent = SlotConfirmationAnalytics.createChangeSlotEvent(
        pageViewId = id,
        courierService = orderService,
    )

    // Same guard as reportDraftRemoved, but it builds the confirm-slot event instead.
    private fun reportDraftUpdated() {
        currentBasketUseCase()?.orderEditExpired?.let { orderService ->
            pageViewEventReporterHelper.reportEvent { uuid ->
                createDraftUpdatedEvent(orderService, uuid)
            }
        }
    }

    private fun createDraftUpdatedEvent(orderService: String, id: UUID): AnalyticsEvent = SlotConfirmationAnalytics.createConfirmSlotEvent(
        pageViewId = id,
        courierService = orderService,
    )

    @Suppress("UnusedPrivateMethod")
    private fun reportUnavailableItems(unavailableItems: List<UnavailableItem>) {
        // One removal event is sent per unavailable item, and an empty list sends none.
        // listPosition is zero-based, so the first item is sent as 0.
        unavailableItems.forEachIndexed { index, unavailableItem ->
            val product = unavailableItem.item
            sendRemovalItemEvent.trackPageView(
                pageId = PageId.SLOT_RESERVATION,
                frontendProductId = product.productId,
                productName = product.name,
                quantity = unavailableItem.quantityMissing,
                currency = product.price.currency,
                brand = product.brand,
                categoryPath = product.categoryPath,
                listPosition = index,
                productRating = product.productRatingSummary?.overallRating,
                hasPromotions = product.promotions.isNotEmpty(),
                isFavorite = product.isFavorite,
                isFeatured = product.isFeatured,
                productCampaignId = product.featuredProductCampaign?.promotedCampaign?.id,
                productCampaignName = product.featuredProductCampaign?.promotedCampaign?.name,
                addType = AddToCartType.REMOVE_UNAVAILABLE_ITEMS,
                basketInfo = product.basketInfo,
                promotions = product.promotions,
                productIcons = product.productIcons,
                productList = AnalyticsProductList.SectionList(
                    ProductListPage.SLOT_BOOKING,
                    ProductListSection.OUT_OF_STOCK,
                ).listName,
                sellerId = product.seller?.id,
            )
        }
    }

    // Reports a plain SLOT_RESERVATION page view. It is public so the screen can choose when to
    // call it.
    fun reportPageView() {
        pageViewEventReporterHelper.reportPageView(
            PageViewEvent(
                pageId = PageId.SLOT_RESERVATION,
            )
        )
    }
}
