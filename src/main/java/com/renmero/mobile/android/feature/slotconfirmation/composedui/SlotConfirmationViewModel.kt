/*
 * Runs the screen that confirms a delivery slot reserved against a draft basket, and carries the
 * booking through to the next navigation step. The navigation arguments in SavedStateHandle supply
 * the booking response, shipping group, address and checkout flag, and three feature flags shape
 * the initial view state. Product cards edit the draft basket, and their updates come back through
 * observeChanges into the state. Dismissing the screen sends the confirmation request; on success
 * it reports the booking, region and unavailable items, and it may load the checkout summary
 * before a navigation action is posted. The change and confirm analytics events are registered on
 * the shared page view tracker and built from the current basket snapshot.
 */
package com.renmero.mobile.android.feature.slotconfirmation.composedui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.AddToCartType
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.analytics.pageIdStateFlow
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableItem
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.success
import com.renmero.mobile.android.core.service.analytics.PageId as SlotPageId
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
import com.renmero.mobile.android.service.analytics.events.AnalyticsProductListImpl
import com.renmero.mobile.android.service.analytics.events.ImpressionScreenName
import com.renmero.mobile.android.service.analytics.events.ImpressionScreenSection
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject

/**
 * Builds its first state from the booking response and the TAX_NOTES, MIN_SPEND and
 * GENERIC_DELIVERY_CARD flags, and hands all NotificationHandler calls to notificationController.
 * The arguments are read from SavedStateHandle twice, once for the super call and once for the
 * fields, and either !! throws NullPointerException when they are missing.
 */
@HiltViewModel
internal class SlotConfirmationViewModel @Inject constructor(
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
    slotConfirmationUiMapper.createViewState(
        SlotConfirmationFragmentArgs.fromSavedStateHandle(savedStateHandle)!!.bookSlotResponse,
        isFeatureEnabled.isEnabled(FeatureFlag.TAX_NOTES),
        isFeatureEnabled.isEnabled(FeatureFlag.MIN_SPEND),
        isFeatureEnabled.isEnabled(FeatureFlag.GENERIC_DELIVERY_CARD),
    ),
),
    SlotConfirmationActions,
    SelectionCallback<List<ProductItem>>,
    NotificationHandler by notificationController {

    // The booking response, shipping group, address and checkout flag below are all read once from
    // these arguments and never change for the life of the ViewModel.
    private val slotConfirmationArgs: SlotConfirmationFragmentArgs = SlotConfirmationFragmentArgs.fromSavedStateHandle(savedStateHandle)!!
    private val bookSlotResponse = slotConfirmationArgs.bookSlotResponse
    private val shippingGroupData = slotConfirmationArgs.shippingGroup
    private val deliveryAddress = slotConfirmationArgs.selectedAddress
    private val isCheckingOut = slotConfirmationArgs.isCheckingOut
    // checkNotNull throws IllegalStateException while the ViewModel is being constructed if
    // draftBasketId is null, so the basket state and the product cards always get a real draft id.
    private val basketMode = basketModeResolver.createBasketState(
        checkNotNull(bookSlotResponse.draftBasketId) { "null draftBasketId value" }
    )
    // The resolver is bound to this booking response and turns a checkout flag and an optional
    // note into the navigation action posted after a booking.
    private val slotConfirmationEventResolver = slotConfirmationEventResolverFactory.create(bookSlotResponse)

    // The cards edit the draft basket: its id, quantity use case and contribution source.
    private val productCardDelegate = productCardDelegateFactory.create(
        PageId.SLOT_RESERVATION,
        false,
        null,
        bookSlotResponse.bookedSlot,
        basketMode.draftBasketId,
        basketMode.editBasketQuantity,
        basketMode.getCurrentContribution,
        true,
        null,
    )

    // The latest page view id of SLOT_RESERVATION. The flow is scoped to viewModelScope.
    val pageViewEvents: StateFlow<UUID?> = pageIdStateFlow(pageViewEventReporterHelper, viewModelScope, PageId.SLOT_RESERVATION)

    // Both steps run at construction, before the screen can call anything on this ViewModel.
    init {
        viewModelScope.launch {
            // The draft basket's refresh flag is reset to false in a coroutine, so the reset can
            // finish after init returns.
            basketMode.refreshBasket.reset(false)
        }
        // This ViewModel is passed in as the SelectionCallback, so getSelectedIds and
        // observeChanges below are how product updates reach the view state.
        observeProductUpdates.launch(viewModelScope, this)
    }

    override fun getSelectedIds(): Set<Class<*>> = setOf(IdentityProductMapper::class.java)

    // The updater receives the products held in the state and returns the replacement list; the
    // state is rebuilt through updateState.
    override fun observeChanges(updateProducts: (List<ProductItem>) -> List<ProductItem>) {
        updateState { applyUpdateProducts(updateProducts, it) }
    }

    override fun onConfirmClick() {
        // The action carries the tracker's current page view id, so the next screen can link its
        // events to this page.
        postAction(SlotConfirmationAction.NavigateToPharmacyInfo(pageViewEventReporterHelper.currentPageViewId))
    }

    override fun onChangeSlotClick() {
        // The order is the metric first, then the draft-removed listener is registered, and then
        // the change-delivery action is posted.
        BookSlotMetrics.INSTANCE.trackChangeDeliveryDetailsTapped()
        reportDraftRemoved()
        postAction(SlotConfirmationAction.OnChangeDelivery)
    }

    // The loading state is shown and any earlier error is cleared before booking starts. On
    // Result.Failure nothing more happens here, because bookSlot has already turned loading off and
    // set the mapped error.
    override fun onDismiss() {
        BookSlotMetrics.INSTANCE.trackSlotConfirmationDismissed()
        // Loading goes on at once, before the coroutine starts; it is turned off only by a failed
        // booking inside bookSlot.
        updateState { startLoading(it) }
        // The confirm event is registered before the request, whether or not the booking later
        // succeeds.
        reportDraftUpdated()
        val draftBasketId = bookSlotResponse.draftBasketId
        // Construction has already failed if this id is null, so error, which throws
        // IllegalStateException, is the only other outcome here.
        if (draftBasketId == null) {
            error("null draftBasketId value")
        } else {
            viewModelScope.launch {
                when (bookSlot(draftBasketId, bookSlotResponse.originCartPropositionId)) {
                    is Result.Success -> if (isCheckingOut && isFeatureEnabled.isEnabled(FeatureFlag.ENABLE_BASKET_SPLIT)) {
                        loadCheckoutSummary()
                    } else {
                        postAction(slotConfirmationEventResolver.createAction(isCheckingOut, null))
                    }
                    is Result.Failure -> Unit
                }
            }
        }
    }

    private fun applyUpdateProducts(function: (List<ProductItem>) -> List<ProductItem>, state: SlotConfirmationViewState): SlotConfirmationViewState = state.updateProducts(function)

    // For example, a state with loading off and an error message becomes one with loading on and
    // no error.
    private fun startLoading(state: SlotConfirmationViewState): SlotConfirmationViewState = state.withLoading(true).withError(null)

    // The request uses lastPageViewId, while the booked-slot report uses currentPageViewId. On
    // success this function does not turn loading off. The request throws on failure, which
    // becomes a Result.Failure here.
    private suspend fun bookSlot(draftBasketId: String, originCartPropositionId: String?): Result<Unit, Throwable> {
        // Only the request is inside try, so the reports and state updates below run outside it.
        val result = try {
            confirmSlot.submitSlotRequest(
                pageViewEventReporterHelper.lastPageViewId,
                draftBasketId,
                originCartPropositionId,
                shippingGroupData?.groupType,
                deliveryAddress.deliveryId,
            )
            success(Unit)
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so when viewModelScope is cancelled the booking stops
            // without being shown as an error. Kotlin coroutines use this same exception type for
            // cancellation.
            throw e
        } catch (e: Throwable) {
            Result.Failure(e)
        }

        if (result is Result.Success) {
            // The booked-slot reports run before bookSlot returns, so they always come before the
            // action that onDismiss posts.
            reportSlotBooked(pageViewEventReporterHelper.currentPageViewId, isCheckingOut, shippingGroupData?.orderId)
        }
        if (result is Result.Failure) {
            val throwable = result.error
            // The mapper turns the thrown error into the message the screen shows, and the same
            // update turns loading off.
            updateState {
                it.withLoading(false).withError(bookSlotErrorPresentationMapper.toErrorMessage(throwable))
            }
        }
        return result
    }

    // An empty basket starts the checkout walk. A non-empty basket creates an action that carries
    // the summary's note, which the built summary does not hold, so it is null.
    private suspend fun loadCheckoutSummary(): Result<Pair<Boolean, String?>, Any?> {
        val result: Result<Pair<Boolean, String?>, Any?> =
            when (val summaryResult = getCheckoutSummaryUseCase.execute(pageViewEventReporterHelper.currentPageViewId, null, false) as Result<*, *>) {
                is Result.Success -> {
                    // This cast throws ClassCastException if the summary data is not a
                    // CheckoutSummaryData.
                    val summary = summaryResult.data as CheckoutSummaryData
                    // For example, a summary with no items gives (true, null), and one with three
                    // items gives (false, null).
                    success(summary.items.isEmpty() to null)
                }
                is Result.Failure -> summaryResult
            }

        if (result is Result.Success) {
            val (hasEmptyBasket, taxNote) = result.data
            if (hasEmptyBasket) {
                postAction(slotConfirmationEventResolver.createAction(isCheckingOut, null))
            } else {
                postAction(slotConfirmationEventResolver.createAction(isCheckingOut, taxNote))
            }
        }
        if (result is Result.Failure) {
            // On failure the action is built with false in place of isCheckingOut, whatever the
            // real flag is.
            postAction(slotConfirmationEventResolver.createAction(false, null))
        }
        return result
    }

    fun getProductCardDelegate() = productCardDelegate

    private fun reportSlotBooked(pageViewId: UUID?, isCheckingOut: Boolean, orderId: String?) {
        // Only the booked-slot report needs a page view id; the region change and the
        // unavailable-item events below run even when it is null.
        if (pageViewId != null) {
            slotReporter.reportBookedSlot(
                bookedSlot = bookSlotResponse.bookedSlot,
                isCheckingOut = isCheckingOut,
                pageId = SlotPageId.SLOT_RESERVATION,
                orderId = orderId?.let(::OrderReference),
            )
        }

        // The first flag (an edited slot) is always true here, because the slot has just been
        // booked against an existing draft; the refresh flag keeps its default, false.
        handleRegionChangeUseCase.applyRegionChange(bookSlotResponse.bookedSlot.region, true, false)

        // These are the unavailable items from the booking response captured when the screen
        // opened, not a fresh lookup.
        reportUnavailableItems(bookSlotResponse.unavailableItems)
    }

    // Nothing is sent when there is no basket snapshot or its orderId is null. The value is
    // passed on as the event's orderId.
    private fun reportDraftRemoved() {
        // The tracker calls the lambda with its own UUID, so the event is built only then, from
        // the snapshot's orderId read now.
        currentBasketUseCase()?.orderId?.let { orderService ->
            pageViewEventReporterHelper.setEventListener { uuid ->
                createDraftRemovedEvent(orderService, uuid)
            }
        }
    }

    private fun createDraftRemovedEvent(orderService: String, id: UUID): AnalyticsEvent = SlotConfirmationAnalytics.INSTANCE.createChangeSlotEvent(id, orderService)

    private fun reportDraftUpdated() {
        // Same pattern as reportDraftRemoved, except that it builds the confirm-slot event;
        // onDismiss registers it before booking starts.
        currentBasketUseCase()?.orderId?.let { orderService ->
            pageViewEventReporterHelper.setEventListener { uuid ->
                createDraftUpdatedEvent(orderService, uuid)
            }
        }
    }

    private fun createDraftUpdatedEvent(orderService: String, id: UUID): AnalyticsEvent = SlotConfirmationAnalytics.INSTANCE.createConfirmSlotEvent(id, orderService)

    @Suppress("UnusedPrivateMethod")
    private fun reportUnavailableItems(unavailableItems: List<UnavailableItem>) {
        // Each item is sent as its own event, and its index in the list is passed as its position;
        // for example, the third unavailable item goes with index 2. quantityMissing is widened to
        // Long.
        unavailableItems.forEachIndexed { index, unavailableItem ->
            val product = unavailableItem.item
            // BasketPageTracker is Java: arguments by position, the screen name (second) as null.
            // The category path and basket info have no parameter of their type, so they go as
            // null.
            sendRemovalItemEvent.trackPageView(
                PageId.SLOT_RESERVATION,
                null,
                product.productId,
                product.description,
                unavailableItem.quantityMissing.toLong(),
                product.price.finalCost,
                product.brand,
                null,
                index,
                product.productRatingSummary?.overallRating,
                product.promotions.isNotEmpty(),
                product.isFavorite,
                product.isFeatured,
                product.featuredProductCampaign?.promotedCampaign?.id,
                product.featuredProductCampaign?.promotedCampaign?.name,
                AddToCartType.REMOVE_UNAVAILABLE_ITEMS,
                null,
                product.promotions,
                product.productIcons,
                AnalyticsProductListImpl.Sectioned(ImpressionScreenName.SLOT_BOOKING, ImpressionScreenSection.OUT_OF_STOCK).listName,
                product.seller?.id,
            )
        }
    }

    fun reportPageView() {
        // A new page view id is created for SLOT_RESERVATION on this tracker, which is where the
        // current and last page view ids used by the booking and the reports come from.
        pageViewEventReporterHelper.createPageViewId(
            PageViewEvent(
                pageId = PageId.SLOT_RESERVATION,
            )
        )
    }
}
