/*
 * Drives the screen shown after a delivery slot is booked: it shows the items and prices that
 * changed for the chosen slot, lets the user adjust a draft basket, and confirms or cancels the
 * slot. All UI state lives in one SlotConfirmationViewState held in LiveData, and every change is
 * made by copying the current value through one of its with… methods, so updates build on each
 * other. One-off navigation goes out separately as Event-wrapped SlotConfirmationEvent values.
 * Confirmation runs a use case in viewModelScope, and on success may fetch a checkout summary
 * before the confirmed state is published.
 */
package com.renmero.mobile.android.feature.slotconfirmation.ui

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.common.RegionChangeHandler
import com.renmero.mobile.android.core.common.domain.model.OfflineException
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.PromotedCampaign
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.getPromotionType
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.domain.model.favorites.FavoriteUpdateEvent
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableItem
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableReason
import com.renmero.mobile.android.core.common.domain.model.regulars.RegularUpdateEvent
import com.renmero.mobile.android.core.common.domain.model.shoppinglists.ListUpdateEvent
import com.renmero.mobile.android.core.common.reference.DeliveryReference
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.common.reference.PromotionReference
import com.renmero.mobile.android.core.common.reference.RetailerProductReference
import com.renmero.mobile.android.core.common.reference.RetailerPromotionReference
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.service.analytics.AddRemoveProductActionType
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.util.archcomponents.AutoClearViewModel
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.awaitResult
import com.renmero.mobile.android.core.util.rx.AppSchedulers
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.HttpResponseException
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.RocketNotRespondingException
import com.renmero.mobile.android.feature.slotconfirmation.R
import com.renmero.mobile.android.feature.slotconfirmation.domain.ConfirmSlotUseCaseImpl
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveBasketQuantityUseCase
import com.renmero.mobile.android.lib.cow.domain.usecase.GetCheckoutSummaryUseCase
import com.renmero.mobile.android.lib.orderchanges.ui.OrderChangesPresentationMapper
import com.renmero.mobile.android.lib.orderchanges.ui.model.OrderChanges
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.domain.usecase.GetProductAlternativesUseCase
import com.renmero.mobile.android.lib.product.dynamic.DynamicProductUpdateCallbacks
import com.renmero.mobile.android.lib.product.dynamic.DynamicProductUpdateObserver
import com.renmero.mobile.android.lib.product.ui.AlternativesViewModelDelegate
import com.renmero.mobile.android.lib.product.ui.ProductImpressionReporter
import com.renmero.mobile.android.lib.product.ui.config.ProductUIConfigsObserver
import com.renmero.mobile.android.lib.product.ui.config.ProductUIConfigsObserverDelegate
import com.renmero.mobile.android.lib.product.ui.model.ProductId
import com.renmero.mobile.android.lib.slot.domain.CancelSlotUseCase
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse
import com.renmero.mobile.android.lib.slot.reporter.SlotReporter
import com.renmero.mobile.android.service.analytics.AnalyticsManager
import com.renmero.mobile.android.service.analytics.events.PageEventMapper
import com.renmero.mobile.android.service.analytics.events.SelectItemPromotionClickEvent
import com.renmero.mobile.core.basket.data.BasketManager
import com.renmero.mobile.core.basket.data.DraftBasketManagerFactory
import com.renmero.mobile.core.basket.domain.model.AddedByFunction
import com.renmero.mobile.core.basket.domain.model.Basket
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.joda.money.Money

/**
 * Built through the assisted Factory below, so the booked slot response comes from the caller
 * while all other dependencies come from Dagger. It implements the dynamic-update and UI-config
 * callback interfaces itself and forwards ProductImpressionReporter to the injected delegate.
 */
class SlotConfirmationViewModel
@AssistedInject
constructor(
    @Assisted private val bookSlotResponse: BookSlotResponse,
    private val analyticsManager: AnalyticsManager,
    private val confirmSlot: ConfirmSlotUseCaseImpl,
    private val cancelSlotUseCase: CancelSlotUseCase,
    private val resources: Resources,
    private val slotReporter: SlotReporter,
    private val regionChangeHandler: RegionChangeHandler,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val schedulers: AppSchedulers,
    private val presentationMapper: OrderChangesPresentationMapper,
    private val getCheckoutSummaryUseCase: GetCheckoutSummaryUseCase,
    private val observeBasketQuantity: ObserveBasketQuantityUseCase,
    draftBasketManagerFactory: DraftBasketManagerFactory,
    getProductAlternatives: GetProductAlternativesUseCase,
    private val productImpressionReporterDelegate: ProductImpressionReporter,
    private val productUIConfigObserverDelegate: ProductUIConfigsObserverDelegate,
    dynamicProductUpdateObserver: DynamicProductUpdateObserver,
) : AutoClearViewModel(),
    DynamicProductUpdateCallbacks,
    ProductUIConfigsObserver,
    ProductImpressionReporter by productImpressionReporterDelegate {

    // Starts from reset() rather than a bare default, so the first state matches the state
    // confirmSlot returns to before each request.
    private val _viewState: MutableLiveData<SlotConfirmationViewState> =
        MutableLiveData(SlotConfirmationViewState().reset())
    val viewState: LiveData<SlotConfirmationViewState>
        get() = _viewState

    // Each SlotConfirmationEvent is wrapped in Event, so an observer can tell an event it has
    // already handled from a new one, for example after a configuration change.
    private val _events: MutableLiveData<Event<SlotConfirmationEvent>> = MutableLiveData()
    val events: LiveData<Event<SlotConfirmationEvent>>
        get() = _events

    // Every basket change on this screen goes to the draft basket named in the booking response.
    // If draftBasketId is null, checkNotNull throws IllegalStateException while the view model is
    // being created.
    private val basketManager: BasketManager =
        draftBasketManagerFactory.createBasketManager(
            checkNotNull(bookSlotResponse.draftBasketId) { "null draftBasketId value" }
        )

    // Shares the same draft basket manager, so alternatives are looked up and added against the
    // basket being edited here.
    private val alternativesDelegate: AlternativesViewModelDelegate =
        AlternativesViewModelDelegate(getProductAlternatives, basketManager)
    val alternatives: LiveData<*> = alternativesDelegate.alternatives

    // A getter, not a stored value, so the flag is read again each time and a change between
    // booking and confirmation is picked up.
    private val isBasketSplitEnabledInRocket: Boolean
        get() = isFeatureEnabled(FeatureFlag.ENABLE_BASKET_SPLIT)

    val isTaxNotesEnabled: Boolean
        get() = isFeatureEnabled(FeatureFlag.TAX_NOTES)

    // Init order matters: the order changes are put into state before the basket, dynamic-update
    // and UI-config observers start writing their own changes on top of it.
    init {
        // Reloads the draft basket for the current region asynchronously, and the init block does
        // not wait for it to finish.
        viewModelScope.launch {
            basketManager.reloadBasketForRegion()
        }

        // The booking response is turned into the unconfirmed order-change summary straight away,
        // so the screen has content before any network call completes.
        _viewState.value = _viewState.value?.withOrderChanges(
            orderChanges = buildUnconfirmedOrderChanges(bookSlotResponse),
            alternativesId = alternativesDelegate::onAlternativesNotRelevant
        )
        subscribeToBasketChanges()
        // Registers this instance as the DynamicProductUpdateCallbacks receiver for the lifetime
        // of viewModelScope, so favourite, regular and list updates reach the three overrides
        // below.
        dynamicProductUpdateObserver.observe(viewModelScope, this)
        observeProductUIConfigs(viewModelScope) { uiConfigs ->
            _viewState.value = _viewState.value?.withProductUIConfigs(uiConfigs)
        }
    }

    // Each emission of the observed basket quantity refreshes the displayed quantities from
    // basketManager, not from the emitted value itself. The collector lives until viewModelScope
    // is cancelled.
    private fun subscribeToBasketChanges() {
        viewModelScope.launch {
            observeBasketQuantity().collect {
                _viewState.value = _viewState.value?.withBasketQuantities(basketManager)
            }
        }
    }

    // Each callback copies the change into the current view state. If the state were null, the ?.
    // chain would leave it null.
    override fun onFavoriteUpdate(favoriteUpdateEvent: FavoriteUpdateEvent) {
        _viewState.value = _viewState.value?.withFavoriteUpdate(favoriteUpdateEvent)
    }

    override fun onRegularUpdate(regularUpdateEvent: RegularUpdateEvent) {
        _viewState.value = _viewState.value?.withRegularUpdate(regularUpdateEvent)
    }

    override fun onListUpdate(listUpdateEvent: ListUpdateEvent) {
        _viewState.value = _viewState.value?.withListUpdate(listUpdateEvent)
    }

    // Convenience wrapper that adds one unit. The next function does the same with a delta of -1.
    fun increaseProductQuantity(
        pageViewId: UUID?,
        product: ProductItem,
        addedFromSection: String?,
        analyticsData: AnalyticsProductListData,
    ) {
        updateProductQuantity(
            pageViewId = pageViewId,
            product = product,
            delta = 1,
            addedFromSection = addedFromSection,
            analyticsData = analyticsData
        )
    }

    fun decreaseProductQuantity(
        pageViewId: UUID?,
        product: ProductItem,
        addedFromSection: String?,
        analyticsData: AnalyticsProductListData,
    ) {
        updateProductQuantity(
            pageViewId = pageViewId,
            product = product,
            delta = -1,
            addedFromSection = addedFromSection,
            analyticsData = analyticsData
        )
    }

    // Every quantity change from this screen goes to the draft basket with page id UNAVAILABLE and
    // action type FOP. The signed delta is passed as quantity, so a +1 or -1 from the wrappers
    // arrives unchanged.
    fun updateProductQuantity(
        pageViewId: UUID?,
        product: ProductItem,
        delta: Int,
        addedByFunction: AddedByFunction? = null,
        addedFromSection: String?,
        analyticsData: AnalyticsProductListData,
    ) {
        basketManager.updateProduct(
            pageId = PageId.UNAVAILABLE,
            pageViewId = pageViewId,
            productItem = product,
            isFeatured = product.isFeatured,
            quantity = delta,
            addedByFunction = addedByFunction,
            addedFromSection = addedFromSection,
            analyticsData = analyticsData,
            actionType = AddRemoveProductActionType.FOP
        )
    }

    // The delegate reports progress through three callbacks, and each one becomes a view-state
    // copy keyed by productId. This lets the UI show loading, error or results for the product the
    // user asked about.
    fun showAlternatives(productId: ProductId) {
        alternativesDelegate.showAlternatives(
            productId = productId,
            slot = bookSlotResponse.slot,
            coroutineScope = viewModelScope,
            onLoading = { _viewState.value = _viewState.value?.withAlternativesLoading(productId) },
            onError = { _viewState.value = _viewState.value?.withAlternativesError(productId) },
            onAlternatives = { alternatives ->
                _viewState.value = _viewState.value?.withAlternatives(alternatives, productId)
            }
        )
    }

    // The state is changed only inside the delegate's callback, so the delegate decides whether
    // anything is actually hidden.
    fun hideAlternatives() {
        alternativesDelegate.hideAlternatives {
            _viewState.value = _viewState.value?.hideAlternatives()
        }
    }

    // Runs the cancel use case in viewModelScope, and its outcome is not written to view state or
    // sent as an event. It needs the same non-null draftBasketId as construction.
    fun cancelSlot(
        pageViewId: UUID?,
        selectedAddressId: DeliveryReference,
        reason: String?,
    ) {
        val draftBasketId = checkNotNull(bookSlotResponse.draftBasketId) { "null draftBasketId value" }
        viewModelScope.launch {
            cancelSlotUseCase(pageViewId, draftBasketId, reason, selectedAddressId)
        }
    }

    // The view state is reset before the request starts, so an error message from an earlier
    // attempt does not remain while this one runs.
    fun confirmSlot(
        pageViewId: UUID?,
        isCheckingOut: Boolean,
        selectedAddressId: DeliveryReference,
        shippingGroupData: ShippingGroupData?,
    ) {
        _viewState.value = _viewState.value?.reset()
        val basketId = checkNotNull(bookSlotResponse.draftBasketId) { "null draftBasketId value" }
        viewModelScope.launch {
            // Cancellation is rethrown; any other error is reported as a failure.
            val result = try {
                confirmSlot.invoke(
                    pageViewId,
                    basketId,
                    shippingGroupData?.shippingGroupId,
                    selectedAddressId
                )
                kotlin.Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                kotlin.Result.failure(e)
            }
            // On success, control passes to onSlotConfirmed together with the order id from the
            // shipping group, if any. On failure, the exception is mapped to a string resource and
            // shown as an error message in the view state.
            result
                .onSuccess {
                    onSlotConfirmed(pageViewId, isCheckingOut, shippingGroupData?.orderId)
                }
                .onFailure { transactional ->
                    events as MutableLiveData<Event<SlotConfirmationEvent>>
                    _viewState.value = _viewState.value?.withErrorMessage(errorMessageRes(transactional))
                }
        }
    }

    // The slot selection is reported only when a page view id exists. The region change is applied
    // in both cases. The threshold check runs only when basket split is enabled and the user is
    // checking out; every other combination goes straight to the confirmed state.
    fun onSlotConfirmed(pageViewId: UUID?, isCheckingOut: Boolean, orderId: OrderReference?) {
        pageViewId?.let { id ->
            slotReporter.reportSlotSelection(id, isCheckingOut, bookSlotResponse.slot, orderId)
        }
        regionChangeHandler.handleRegionChange(bookSlotResponse.slot.regionId, true)
        if (isBasketSplitEnabledInRocket && isCheckingOut) {
            verifyBasketAboveThresholdAndConfirm(pageViewId)
        } else {
            onSlotConfirmationSuccess(isCheckingOut)
        }
    }

    // Fetches the checkout summary and waits for its Result. A Success value is cast to Basket, so
    // any other type would throw ClassCastException inside the coroutine.
    fun verifyBasketAboveThresholdAndConfirm(
        pageViewId: UUID?,
    ) {
        viewModelScope.launch {
            getCheckoutSummaryUseCase(pageViewId).awaitResult().also { basketResult ->
                if (basketResult is Result.Success) {
                    (basketResult.value as Basket)
                        .also { basket ->
                            if (!basket.checkoutThreshold.isAboveThreshold) {
                                onSlotConfirmationSuccess(
                                    true,
                                    basket.checkoutThreshold.minimumCheckoutThreshold,
                                    basket.checkoutThreshold.remainingAmountToThreshold
                                )
                            } else {
                                onSlotConfirmationSuccess(true)
                            }
                        }
                }
                // If the summary cannot be loaded, the slot is still shown as confirmed, but with
                // checkout in progress set to false, so the user is not taken further into
                // checkout.
                if (basketResult is Result.Failure) {
                    basketResult.error as Throwable
                    onSlotConfirmationSuccess(false)
                }
            }
        }
    }

    // The single place where the confirmed state is built. The threshold amounts default to null,
    // and both feature flags are read at the moment of confirmation.
    fun onSlotConfirmationSuccess(
        isCheckingOut: Boolean,
        minimumCheckoutThreshold: TaxationMoney? = null,
        remainingAmountToThreshold: Money? = null,
    ) {
        _viewState.value = _viewState.value?.withSlotConfirmation(
            orderChanges = OrderChanges.Confirmed(bookSlotResponse.slot),
            alternativesId = alternativesDelegate::onAlternativesNotRelevant,
            minimumCheckoutThreshold = minimumCheckoutThreshold,
            remainingAmountToThreshold = remainingAmountToThreshold,
            basketSplitEnabled = isBasketSplitEnabledInRocket,
            checkoutWalkEnabled = isFeatureEnabled(FeatureFlag.CHECKOUT_WALK),
            checkoutInProgress = isCheckingOut
        )
    }

    // The same unavailable-item list is split into two lists, time-restricted items and
    // out-of-stock items. The price and delivery date are formatted by the mapper, and the
    // tax-notes flag changes how both are formatted.
    fun buildUnconfirmedOrderChanges(bookSlotResponse: BookSlotResponse) =
        OrderChanges.Unconfirmed(
            removedItems = filterTimeRestrictedItems(bookSlotResponse.unavailableItems),
            outOfStockItems = filterOutOfStockItems(bookSlotResponse.unavailableItems),
            collectionPoint = bookSlotResponse.collectionPoint,
            totalPrice = presentationMapper.formatTotalPrice(
                currentPrice = bookSlotResponse.totalCost?.gross,
                deliveryFee = bookSlotResponse.totalCost?.net,
                totalTax = bookSlotResponse.totalTax,
                isTaxNotesActiveForSplitBasket = isTaxNotesEnabled
            ),
            deliveryDate = bookSlotResponse.slot.startTime?.let {
                presentationMapper.formatDeliveryDate(
                    slotDate = it,
                    listOfOrderEta = bookSlotResponse.slot.orderEtas,
                    isTaxNotesActiveForSplitBasket = isTaxNotesEnabled
                )
            },
            shippingContainers = bookSlotResponse.shippingContainers,
            deliverySlot = bookSlotResponse.slot,
            displayWarnings = bookSlotResponse.displayWarnings
        )

    // Items with reason UNKNOWN are counted as out of stock. For reasons [OUT_OF_STOCK,
    // TIME_RESTRICTION, UNKNOWN], this returns the first and third items, and
    // filterTimeRestrictedItems returns the second. Items with any other reason appear in neither
    // list.
    fun filterOutOfStockItems(removedItems: List<UnavailableItem>): List<UnavailableItem> {
        return removedItems.filter {
            it.reason == UnavailableReason.OUT_OF_STOCK || it.reason == UnavailableReason.UNKNOWN
        }
    }

    fun filterTimeRestrictedItems(removedItems: List<UnavailableItem>): List<UnavailableItem> {
        return removedItems.filter {
            it.reason == UnavailableReason.TIME_RESTRICTION
        }
    }

    // The branches are checked in order. Only an HttpResponseException whose errorCode equals
    // BASKET_UNDER_THRESHOLD gets the threshold message. Any other HTTP error, and any exception
    // type not listed, falls back to the generic message.
    @StringRes
    fun errorMessageRes(error: Throwable): Int = when (error) {
        is RocketNotRespondingException -> R.string.error_server_not_responding
        is OfflineException -> R.string.error_offline
        is HttpResponseException -> {
            if (error.errorCode == "BASKET_UNDER_THRESHOLD") {
                R.string.error_basket_under_threshold
            } else R.string.error_generic
        }
        else -> R.string.error_generic
    }

    // The analytics click is tracked only when a page view id is available, but the bottom-sheet
    // event is posted either way. Because postValue is used, the event can be sent from any thread
    // and is delivered on the main thread.
    fun postProductBottomSheet(
        pageViewId: UUID?,
        product: ProductItem,
        analyticsData: AnalyticsProductListData
    ) {
        if (pageViewId != null) {
            analyticsManager.track(
                PageEventMapper.productClicked(
                    pageViewId = pageViewId,
                    productItem = product,
                )
            )
        }

        _events.postValue(
            Event(
                SlotConfirmationEvent.ProductBottomSheet(
                    product,
                    analyticsData
                )
            )
        )
    }

    fun postProductDetails(
        product: ProductItem,
        sequence: Int,
        analyticsData: AnalyticsProductListData
    ) {
        // The click is reported before the navigation event is posted, using the position passed
        // in as sequence and the product list from analyticsData.
        reportProductClick(product, sequence, analyticsData.productList)

        _events.postValue(
            Event(
                SlotConfirmationEvent.ProductDetails(
                    retailerProductId = product.retailerProductId,
                    contribution = basketManager.getRestrictionGroupQuantity(product.quantityRestrictionGroup?.id),
                    featured = product.isFeatured,
                    promotedCampaign = product.promotedCampaign,
                    available = product.isAvailable,
                    analyticsData = analyticsData,
                )
            )
        )
    }

    fun postGoToPromotion(
        pageViewId: UUID?,
        productItem: ProductItem,
        promotionReference: PromotionReference,
        index: Int,
        productListName: String,
        retailerPromotionReference: RetailerPromotionReference,
    ) {
        // Stays null when no page view id exists. In that case no promotion click is tracked, and
        // GoToPromotion carries no source event id.
        var eventId: UUID? = null

        if (pageViewId != null) {
            eventId = analyticsManager.track(
                SelectItemPromotionClickEvent(
                    pageViewID = pageViewId,
                    productId = productItem.retailerProductId,
                    price = productItem.price,
                    availability = productItem.availability,
                    position = index.toString(),
                    promotionId = promotionReference.toString(),
                    retailerPromotionId = retailerPromotionReference,
                    promotionsType = productItem.promotion?.type ?: "",
                    listName = productListName
                )
            )
        }

        _events.postValue(
            Event(
                SlotConfirmationEvent.GoToPromotion(
                    promotionId = promotionReference,
                    promotionType = productItem.getPromotionType(),
                    sourceEventId = eventId,
                )
            )
        )
    }

    // Both order events are tracked only when the current basket exists and has an order id.
    // Otherwise they do nothing.
    fun reportOrderPageEvent(pageViewId: UUID) {
        basketManager.currentBasket?.orderId?.let { orderId ->
            analyticsManager.track(PageEventMapper.orderPageEvent(pageViewId, orderId))
        }
    }

    fun reportOrderActionEvent(pageViewId: UUID) {
        basketManager.currentBasket?.orderId?.let { orderId ->
            analyticsManager.track(PageEventMapper.orderActionEvent(pageViewId, orderId))
        }
    }

    // Passes the request on to the injected delegate. init calls this with viewModelScope, so
    // updates stop when the view model is cleared.
    override fun observeProductUIConfigs(coroutineScope: CoroutineScope, onConfigUpdate: (ProductUIConfigs) -> Unit) =
        productUIConfigObserverDelegate.observe(coroutineScope, onConfigUpdate)

    // The one-off actions the screen sends through events, each wrapped in Event before it is
    // posted.
    sealed class SlotConfirmationEvent {
        data class ProductDetails(
            val retailerProductId: RetailerProductReference,
            val contribution: Double,
            val featured: Boolean,
            val promotedCampaign: PromotedCampaign?,
            val available: Boolean,
            val analyticsData: AnalyticsProductListData
        ) : SlotConfirmationEvent()

        data class ProductBottomSheet(
            val product: ProductItem,
            val analyticsData: AnalyticsProductListData
        ) : SlotConfirmationEvent()

        data class GoToPromotion(
            val promotionId: PromotionReference,
            val promotionType: PromotionType,
            val sourceEventId: UUID?,
        ) : SlotConfirmationEvent()
    }

    // Dagger generates this factory. Callers supply only the BookSlotResponse, and the remaining
    // constructor parameters are injected.
    @AssistedFactory
    interface Factory {

        fun create(bookSlotResponse: BookSlotResponse): SlotConfirmationViewModel
    }
}
