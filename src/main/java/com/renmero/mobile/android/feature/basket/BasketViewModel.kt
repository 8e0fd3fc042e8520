/*
 * A Hilt view model for the basket screen: its constructor passes nearly every injected
 * collaborator and the navigation arguments to BaseBasketViewModel, and this class adds the
 * screen's click and impression handlers. Most handlers call base-class operations such as
 * updateBasket, toggleViewType or onCheckoutClicked and report through analyticsLogger. Current
 * screen data comes from mapBasketState(basketStateFlow.value) and getBasketRepository(), and
 * either may be null. Construction starts a viewModelScope collector that reports threshold flips,
 * and the selective-checkout check makes onViewReady and the trash button reset the empty-basket
 * sheet state instead.
 */
package com.renmero.mobile.android.feature.basket

import android.content.res.Resources
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeChecker
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.performance.PerformanceTracer
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.basket.domain.mapper.InstantShopNavigationMapper
import com.renmero.mobile.android.feature.basket.domain.usecase.BookSlotMinimumChecker
import com.renmero.mobile.android.feature.basket.domain.usecase.ObserveBadgeStateUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.RegularsPromotionCounter
import com.renmero.mobile.android.feature.basket.performancemonitoring.BasketPerformanceScreen
import com.renmero.mobile.android.feature.basket.ui.AlertType
import com.renmero.mobile.android.feature.basket.ui.BasketFragmentArgs
import com.renmero.mobile.android.feature.basket.ui.BasketViewState.Basket.WithItemsOrEditing
import com.renmero.mobile.android.feature.basket.ui.logging.BasketStateLogger
import com.renmero.mobile.android.feature.basket.ui.mapper.BasketItemMapper
import com.renmero.mobile.android.feature.basket.ui.mapper.BasketPresentationMapper
import com.renmero.mobile.android.feature.basket.ui.mapper.QuantityStatusMapper
import com.renmero.mobile.android.feature.basket.ui.mapper.QuantityTextMapper
import com.renmero.mobile.android.feature.basket.ui.model.BasketBanner
import com.renmero.mobile.android.feature.basket.ui.model.SelectedQuantities
import com.renmero.mobile.android.feature.basket.ui.viewmodel.BaseBasketViewModel
import com.renmero.mobile.android.feature.basket.ui.viewmodel.BasketAnalyticsTracker
import com.renmero.mobile.android.feature.basket.ui.viewmodel.FreeDeliveryBarFactory
import com.renmero.mobile.android.lib.advertisement.analytics.AdvertisementAnalytics
import com.renmero.mobile.android.lib.advertisement.domain.usecase.LoadBannersUseCase
import com.renmero.mobile.android.lib.advertisement.ui.mapper.HorizontalBannerMapper
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketAnalyticsProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketComparator
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketPageTracker
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketViewStateProvider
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
import com.renmero.mobile.android.lib.basket.domain.usecase.CheckoutUseCase
import com.renmero.mobile.android.lib.basket.ui.mapper.BasketUiMapper
import com.renmero.mobile.android.lib.checkout.usecase.BasketMapper
import com.renmero.mobile.android.lib.instantshop.analytics.InstantShopAnalytics
import com.renmero.mobile.android.lib.instantshop.domain.usecase.InstantShopStateUseCase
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
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.feature.basket.domain.usecase.toExternalAddresses
import com.renmero.mobile.core.basket.domain.model.lacksNotReachedThreshold
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.core.util.archcomponents.Resource
import com.renmero.mobile.android.feature.basket.ui.BasketViewState
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.SummaryItem
import com.renmero.mobile.android.feature.basket.ui.BasketAnalyticsKt
import com.renmero.mobile.android.feature.basket.ui.BasketEvent
import com.renmero.mobile.android.feature.basket.ui.model.EmptyBasketBottomSheetAction
import com.renmero.mobile.android.lib.summarywidget.model.SummaryLineUI
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import com.renmero.mobile.android.core.util.archcomponents.EventState
import kotlinx.coroutines.flow.Flow
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * BasketFragmentArgs are read once, at construction. The instant shop items are null when the
 * mapper returns no model. Without a booked-slot navigation parameter, the booked-slot minimum and
 * expiry are null and minimumSpendThresholdChanged falls back to false. CheckoutUseCase and
 * BasketItemMapper each come from two packages, so the second of each is written with its full
 * package name.
 */
@HiltViewModel
class BasketViewModel @Inject internal constructor(
    analyticsManager: EventIdProvider,
    hasPendingBasketChanges: IsBasketEmptyUseCase,
    getCurrentBasket: BasketSnapshotProvider,
    sendRemovalItemEventUseCase: BasketPageTracker,
    refreshFailedPaymentsUseCase: LoadBasketUseCase,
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
    emptyCartUseCase: SyncBasketUseCase,
    observeProductUpdates: LaunchUseCase,
    observeCartWithProducts: SplitBasketUseCase,
    reportRegularsInTrolley: RegularsPromotionCounter,
    getBasketViewType: BasketViewStateProvider,
    changeBasketViewType: MapToResultUseCase,
    getAdverts: LoadBannersUseCase,
    bannerAnalyticsReporter: AdvertisementAnalytics,
    horizontalBannerStateMapper: HorizontalBannerMapper,
    instantShopAnalytics: InstantShopAnalytics,
    basketItemComposeMapper: BasketItemMapper,
    pharmacyBadgeResourceMapper: PharmacyBadgeChecker,
    bookedSlotNotificationsDelegate: SlotEventListener,
    smallOrderChargeBottomSheetStateMapper: com.renmero.mobile.android.lib.basket.ui.mapper.BasketItemMapper,
    freeDeliveryProgressDelegate: FreeDeliveryBarFactory,
    slotBookingMetricsTracker: SlotBookingEventTracker,
    productCardDelegateFactory: ProductCardContract.ProductCardFactory,
    shouldShowBookSlotButton: BookSlotMinimumChecker,
    contentBlockViewModelDelegate: ContentBlockTracker,
    editOrderOptionsCardDataMapper: BasketUiMapper,
    basketItemsSelectionStateMapper: QuantityStatusMapper,
    notificationsObservable: NotificationHandler,
    getBasketOrderAnalyticsData: BasketAnalyticsProvider,
    basketSummaryButtonTextMapper: QuantityTextMapper,
    observeBasket: ObserveItemsUseCase,
    observeOptimisticCart: ObserveStatusUseCase,
    observeBasketLoading: ObserveSlotUseCase,
    editBasketItemSelectionUseCase: SetItemQuantityUseCase,
    editBasketItemsSelectionsUseCase: SetItemsUseCase,
    basketFragmentArgs: BasketFragmentArgs,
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
    instantShopNavigationParamMapper.toModel(basketFragmentArgs.instantShopState)?.items,
    basketFragmentArgs.showUnknownError,
    basketFragmentArgs.showAddressNotification,
    basketFragmentArgs.checkoutGroupTypeMinimumNotMet,
    basketFragmentArgs.withoutSlotNotifications,
    basketFragmentArgs.source,
    basketFragmentArgs.sourceEventId,
    resources,
    isFeatureEnabled,
    belowMinimumSpendMessageFormatter,
    getBelowMinimumSpendNotification,
    extendSlot,
    dispatchers,
    login,
    hasPendingBasketChanges,
    getCurrentBasket,
    instantShopAvailable,
    analyticsManager,
    sendRemovalItemEventUseCase,
    firebasePerformanceMeter,
    getNextAvailableSlot,
    refreshFailedPaymentsUseCase,
    getCart,
    basketViewModelAnalyticsDelegate,
    slotBookingMetricsTracker,
    getAdverts,
    bannerAnalyticsReporter,
    horizontalBannerStateMapper,
    isEligibleForQuickAdd,
    getCheckoutDetailsFromCart,
    getSummaryWidgetContentFromCart,
    observeBadgeStateUseCase,
    startCheckoutIfEligible,
    quickAddPageViewReporter,
    emptyCartUseCase,
    observeCartWithProducts,
    observeOptimisticCart,
    reportRegularsInTrolley,
    getBasketViewType,
    changeBasketViewType,
    observeProductUpdates,
    instantShopAnalytics,
    bookedSlotNotificationsDelegate,
    smallOrderChargeBottomSheetStateMapper,
    freeDeliveryProgressDelegate,
    basketItemComposeMapper,
    pharmacyBadgeResourceMapper,
    shouldShowBookSlotButton,
    contentBlockViewModelDelegate,
    editOrderOptionsCardDataMapper,
    basketItemsSelectionStateMapper,
    getBasketOrderAnalyticsData,
    notificationsObservable,
    basketSummaryButtonTextMapper,
    observeBasketLoading,
    observeBasket,
    editBasketItemSelectionUseCase,
    editBasketItemsSelectionsUseCase,
    removeProductFromBasket,
    observeBasketErrors,
    basketLogging,
    pageViewEventReporterHelper,
    isAlcoholAgeVerified,
    markAlcoholAgeVerified,
    renderPerformanceTracker,
    BasketPerformanceScreen.BASKET,
    bookedSlotMinimumOrder = basketFragmentArgs.bookedSlotBasketNavigationParam?.bookedSlotMinimumOrder,
    bookedSlotExpiryTime = basketFragmentArgs.bookedSlotBasketNavigationParam?.bookedSlotExpiryTime,
    minimumSpendThresholdChanged =
        basketFragmentArgs.bookedSlotBasketNavigationParam?.minimumSpendThresholdChanged ?: false,
    productCardDelegateFactory,
) {

    // The current page view id, under which the screen groups its impressions and card actions.
    val basketId = MutableStateFlow<UUID?>(null)

    // Runs the base handling first, then copies the id into basketId, so collectors of basketId
    // see each new page view id.
    override fun onPageViewIdChanged(pageViewId: UUID) {
        super.onPageViewIdChanged(pageViewId)
        // MutableStateFlow skips a value equal to the current one, so setting the same UUID again
        // emits nothing.
        basketId.value = pageViewId
    }

    // The list card's selection checkbox.
    fun onSlotSelected(enabled: Boolean, product: ProductItem, quantity: Int) {
        onSelectionChanged(enabled, product, quantity)
    }

    // The selection changed: the state and the selection's analytics follow it.
    fun onBasketEvent(quantities: SelectedQuantities) {
        // The new selection replaces itemsSelectionState on the current WithItemsOrEditing state,
        // and all other fields keep their values.
        updateBasket { it.copy(itemsSelectionState = quantities) }
        // The batch event is sent only when order analytics data is available. When it is null,
        // nothing is tracked, but the state change above still applies.
        getBasketOrderAnalyticsData()?.let { analyticsLogger.trackEventBatch(quantities, it) }
    }

    fun onCheckoutClick() {
        // Passes the pageViewId in effect at the moment of the click.
        onCheckoutClicked(pageViewId)
    }

    // The header's view-type button.
    fun onRemoveAnalytics() {
        // Makes no analytics call itself; it only calls toggleViewType.
        toggleViewType()
    }

    // The header's trash button: with selective checkout the empty-basket sheet opens, otherwise
    // the empty-basket dialog.
    fun onSelectAllClick() {
        // With selective checkout on, resetBasketState rebuilds emptyBasketBottomSheetState from
        // the current selection. With it off, the dialog is shown under the current pageViewId.
        if (isSelectiveCheckoutEnabled()) updateBasket(::resetBasketState) else showEmptyBasketDialog(pageViewId)
    }

    // The empty basket's smart-shop card was shown.
    fun onToggleAll(isShown: Boolean) {
        // A false value reports nothing, so only shown impressions are counted.
        if (isShown) analyticsLogger.enableTrySmartShopButtonImpression()
    }

    fun onTrySmartShopButtonClick() {
        // The click is reported before the dialog event is emitted.
        analyticsLogger.enableTrySmartShopButtonClicked()
        // A new EventState replaces whatever event eventFlowState held.
        eventFlowState.value = EventState(BasketEvent.ShowInstantShopDialog)
    }

    // The basket keeps no search text of its own. Not instantShopAvailable.reset(): that clears the signed-in user's
    // instant shop flag (as logout does), and the empty basket's smart shop card then never showed.
    fun clearSearchBar() = Unit

    override fun onFreeDeliveryProgressBarImpression() {
        // Each impression pushes the free-delivery state again, so the bar gets the state that
        // holds when it was shown.
        showBelowMinimumMessage()
    }

    override fun onActionButtonImpression(isBookSlot: Boolean) {
        // The flag picks the analytics event: the book-slot one when true, the checkout one when
        // false.
        updateCheckoutButton(isBookSlot)
    }

    init {
        // Starts the threshold collector; it runs on viewModelScope until the view model is
        // cleared. Each further call to observeBasketChanges starts a collector of its own.
        observeBasketChanges()
    }

    // Reports a below-minimum message whenever the threshold state of the basket flips.
    fun observeBasketChanges(): Job =
        viewModelScope.launch {
            // Null means nothing has been collected yet, so the first basket only sets the
            // baseline and is never reported.
            var previousBasketState: Boolean? = null
            // For each emitted basket, the value comes from its checkout restrictions through
            // toExternalAddresses().lacksNotReachedThreshold().
            getBasketUseCase().collect { basket ->
                val basketStateMapper = basket.checkout.checkoutRestrictions.toExternalAddresses().lacksNotReachedThreshold()
                // Example with BASKET_BOOK_SLOT_BELOW_MINIMUM off and emissions false, true, true:
                // the first sets the baseline, the second differs and is reported with true, and
                // the third equals the previous value and is skipped. With the flag on, a flip is
                // reported only when basket.hasFulfillment is true.
                if (previousBasketState != null && previousBasketState != basketStateMapper &&
                    (!featureFlags.isEnabled(FeatureFlag.BASKET_BOOK_SLOT_BELOW_MINIMUM) || basket.hasFulfillment)
                ) {
                    // The book-slot value comes from the screen state at report time and is null
                    // when no state is mapped.
                    analyticsLogger.trackCheckout(
                        basket.shippingGroupType,
                        basketStateMapper,
                        basket.checkoutCorrelationId,
                        mapBasketState(basketStateFlow.value)?.shouldShowBookSlotButton,
                    )
                }
                // The baseline moves on every emission, reported or not. A flip skipped because
                // hasFulfillment was false is therefore not reported later.
                previousBasketState = basketStateMapper
            }
        }

    // Pushes the free-delivery progress state to the free-delivery bar, keyed by the checkout
    // correlation id. Nothing is sent when there is no mapped state, no basket or no correlation
    // id.
    fun showBelowMinimumMessage() {
        // The state is read once, at the time of the call, and is not observed, so a later change
        // needs another call.
        mapBasketState(basketStateFlow.value)?.freeDeliveryProgressBarState?.let { freeDeliveryState ->
            getBasketRepository()?.checkoutCorrelationId?.let { cID ->
                freeDeliveryProgressDelegate.pushBar(cID, freeDeliveryState)
            }
        }
    }

    // Sends one of two checkout analytics events for an action-button impression. Both carry
    // whether the book-slot button should show, which is null when no screen state is mapped.
    fun updateCheckoutButton(isBookSlotButton: Boolean) {
        val bookEnabled = mapBasketState(basketStateFlow.value)?.shouldShowBookSlotButton

        if (isBookSlotButton) {
            analyticsLogger.trackCheckoutBookSlot(bookEnabled)
        } else {
            // The basket is read once, so shipping group, threshold and correlation id all come
            // from the same snapshot.
            val basket = getBasketRepository()
            // Without a basket or restrictions this falls back to true. For example, a null
            // getBasketRepository() reports true with a null shipping group and a null correlation
            // id.
            val thresholdReached = basket?.checkout?.checkoutRestrictions?.toExternalAddresses()?.lacksNotReachedThreshold() ?: true
            analyticsLogger.trackCheckout(
                basket?.shippingGroupType,
                thresholdReached,
                basket?.checkoutCorrelationId,
                bookEnabled,
            )
        }
    }

    fun refreshBasket() {
        // onPause runs before the refresh is reported.
        onPause()
        // The order id is null without a basket. The second argument is true only when
        // mapBasketState returns a state for the current value.
        analyticsLogger.trackPullToRefresh(getBasketRepository()?.orderId, mapBasketState(basketStateFlow.value) != null)
    }

    override fun onViewReady() {
        // Without selective checkout, only the base class's onViewReady runs; the early return
        // keeps the steps below from running as well.
        if (!isSelectiveCheckoutEnabled()) {
            super.onViewReady()
            return
        }
        // With selective checkout, the base onViewReady is not called. The basket update is
        // emitted first, then the sheet state is reset from the current selection.
        emitBasketUpdated()
        updateBasket(::resetBasketState)
    }

    // Only emptyBasketBottomSheetState changes. For example, a Partial selection passes its
    // selectedQuantities into BasketBanner.Partial, and any other selection state gives
    // BasketBanner.None.
    private fun resetBasketState(basketState: WithItemsOrEditing) =
        basketState.copy(
            emptyBasketBottomSheetState =
                when (basketState.itemsSelectionState) {
                    is SelectedQuantities.Partial -> {
                        // The is check above lets selectedQuantities be read directly from the
                        // Partial selection.
                        BasketBanner.Partial(basketState.itemsSelectionState.selectedQuantities)
                    }
                    else -> BasketBanner.None
                },
        )
}
