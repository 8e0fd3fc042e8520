/*
 * Shows a screen's list of products for a fixed set of product ids. State lives in one LiveData
 * whose value is replaced by the result of the state object's with- and to- methods. Products load
 * on the io dispatcher, are merged with basket quantities and are written back on the main
 * dispatcher. Basket changes, favorite, list and regular updates, UI config changes and
 * alternatives results later replace that state in the same way. One-off navigation goes out
 * through a shared flow of Event wrappers, warnings go through a notification controller, and the
 * latest product range page view id is kept for analytics and basket updates.
 */
package com.renmero.mobile.android.common.activity.productlistfromuri

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.common.domain.usecase.GetProducts
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.toPromotionType
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.domain.model.favorites.FavoriteUpdateEvent
import com.renmero.mobile.android.core.common.domain.model.regulars.RegularUpdateEvent
import com.renmero.mobile.android.core.common.domain.model.shoppinglists.ListUpdateEvent
import com.renmero.mobile.android.core.common.reference.PromotionReference
import com.renmero.mobile.android.core.common.reference.RetailerPromotionReference
import com.renmero.mobile.android.core.service.analytics.AddRemoveProductActionType
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.ui.salt.legacy.notification.NotificationData
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationController
import com.renmero.mobile.android.core.util.BookedSlot
import com.renmero.mobile.android.core.util.archcomponents.AutoClearViewModel
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveBasketQuantityUseCase
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.dynamic.DynamicProductUpdateCallbacks
import com.renmero.mobile.android.lib.product.dynamic.DynamicProductUpdateObserver
import com.renmero.mobile.android.lib.product.ui.IAlternativesViewModelDelegate
import com.renmero.mobile.android.lib.product.ui.ProductImpressionReporter
import com.renmero.mobile.android.lib.product.ui.config.ProductUIConfigsObserver
import com.renmero.mobile.android.lib.product.ui.config.ProductUIConfigsObserverDelegate
import com.renmero.mobile.android.lib.product.ui.model.ProductId
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.ConflictException
import com.renmero.mobile.android.service.analytics.AnalyticsManager
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import com.renmero.mobile.android.service.analytics.events.PageEventMapper
import com.renmero.mobile.android.service.analytics.events.SelectItemPromotionClickEvent
import com.renmero.mobile.core.basket.data.BasketManager
import com.renmero.mobile.core.basket.domain.model.AddedByFunction
import com.ocadoretail.mobile.android.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * The product ids come from the assisted factory and everything else is injected. Impression
 * reporting is delegated to the injected reporter, and the three update callbacks below are driven
 * by the dynamic product update observer registered in init.
 */
class ProductListFromUriViewModel @AssistedInject constructor(
    @Assisted private val productIds: List<ProductId>,
    private val basketManager: BasketManager,
    private val getProducts: GetProducts,
    private val pageViewEventReporterHelper: PageViewEventReporterHelper,
    private val alternativesViewModelDelegate: IAlternativesViewModelDelegate,
    private val dispatchers: AppCoroutinesDispatchers,
    private var preferenceStore: PreferenceStore,
    private val productUIConfigObserverDelegate: ProductUIConfigsObserverDelegate,
    private val analyticsManager: AnalyticsManager,
    private val observeBasketQuantity: ObserveBasketQuantityUseCase,
    productImpressionReporterDelegate: ProductImpressionReporter,
    dynamicProductUpdateObserver: DynamicProductUpdateObserver,
    private val resources: Resources,
) : AutoClearViewModel(), DynamicProductUpdateCallbacks,
    ProductUIConfigsObserver, ProductImpressionReporter by productImpressionReporterDelegate {

    /**
     * Only the alternatives list itself is exposed here, while loading and error status per
     * product are written into the state by the callbacks in onShowAlternativesClicked.
     */
    val alternativesLiveData = alternativesViewModelDelegate.alternatives

    /**
     * The value is null until the first product range page view id arrives. While it is null,
     * promotion clicks are not tracked and basket updates receive a null id.
     */
    private val _pageViewIdState = MutableStateFlow<UUID?>(value = null)
    val pageViewIdFlow = _pageViewIdState.asStateFlow()
    /**
     * Every update reads the current value through a safe call, so a null value would make each
     * update a no-op. LiveData.value may only be set on the main thread, which is why background
     * work switches to dispatchers.main before writing.
     */
    private val stateLiveData = MutableLiveData(ProductListFromUriState())
    val state: LiveData<ProductListFromUriState>
        get() = stateLiveData

    /**
     * The flow is created with no replay, so an event emitted while nothing collects it is dropped
     * rather than held for a later collector.
     */
    private val _eventsFlow = MutableSharedFlow<Event<ProductListEvent>>()
    val eventsFlow: SharedFlow<Event<ProductListEvent>>
        get() = _eventsFlow

    private val notificationController = NotificationController()
    val notificationsState = notificationController.notifications()

    init {
        // Runs before the subscriptions, so the loading state is set before any basket or config
        // update can derive from it.
        loadData()
        subscribeToBasketChanges()
        dynamicProductUpdateObserver.observe(viewModelScope, this)

        viewModelScope.launch {
            // Only page views of the product range page belong to this screen
            pageViewEventReporterHelper.observePageViewIds()
                .filter { it.pageId == PageId.PRODUCT_RANGE }
                .collect {
                    updatePageViewId(it.pageViewId)
                }
        }

        // Each configs emission replaces the state with one carrying those configs.
        observeProductUIConfigs(viewModelScope) { productUIConfigs ->
            stateLiveData.value = stateLiveData.value?.withProductUIConfigs(productUIConfigs)
        }
    }

    private fun loadData() {
        stateLiveData.value = stateLiveData.value?.toLoading()
        // blockingGet blocks the io thread until the products arrive. A null result makes the !!
        // throw, which the Throwable catch routes to handleError as an error state.
        viewModelScope.launch(dispatchers.io) {
            try {
                val products = getProducts.execute(productIds).blockingGet()
                val result = basketManager.withBasketQuantities(products!!)
                withContext(dispatchers.main) {
                    stateLiveData.value = stateLiveData.value?.withProducts(result)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                withContext(dispatchers.main) {
                    handleError(e)
                }
            }
        }
    }

    /**
     * A ConflictException is shown as a successful but empty list, while any other error puts the
     * error itself into the state. Called on the main dispatcher by loadData because it writes the
     * LiveData.
     */
    fun handleError(error: Throwable) {
        (error as? ConflictException)?.let {
            stateLiveData.value = stateLiveData.value?.withProducts(emptyList())
        } ?: run {
            stateLiveData.value = stateLiveData.value?.withError(error)
        }
    }

    /**
     * Tracks a promotion click and then asks the screen to open the promotion. The tracked event
     * id is passed along, or null when no page view id has arrived yet. Index 3 is sent as "3",
     * and a product without a promotion description sends an empty string.
     */
    fun calculatePromotionFragmentArgs(
        productItem: ProductItem,
        promotionReference: PromotionReference,
        index: Int,
        productListName: String,
        retailerPromotionReference: RetailerPromotionReference,
    ) {
        val eventId = pageViewIdFlow.value?.let { pageViewId ->
            analyticsManager.track(
                SelectItemPromotionClickEvent(
                    pageViewId,
                    productItem.retailerProductReference,
                    productItem.name,
                    productItem.brand,
                    index.toString(),
                    promotionReference.toString(),
                    retailerPromotionReference,
                    productItem.promotion?.description ?: "",
                    productListName,
                ),
            )
        }
        // Emission runs in a coroutine because emit is suspending and this method is not.
        viewModelScope.launch(dispatchers.main) {
            _eventsFlow.emit(
                Event(
                    ProductListEvent.StartPromotionFragment(
                        promotionReference,
                        productItem.toPromotionType(),
                        eventId,
                    ),
                ),
            )
        }
    }

    /**
     * A logged-out user gets a StartLogin event and the basket is left unchanged.
     */
    fun handleOnAddClicked(
        item: ProductItem,
        addedFromSection: String?,
        analyticsData: AnalyticsProductListData,
    ) {
        if (preferenceStore.isLoggedIn()) {
            addProduct(
                item = item,
                addedFromSection = addedFromSection,
                analyticsData = analyticsData,
            )
        } else {
            viewModelScope.launch(dispatchers.main) {
                _eventsFlow.emit(Event(ProductListEvent.StartLogin))
            }
        }
    }

    /**
     * Always adds exactly one unit, with no addedByFunction.
     */
    private fun addProduct(
        item: ProductItem,
        addedFromSection: String?,
        analyticsData: AnalyticsProductListData,
    ) {
        updateBasket(
            item = item,
            delta = 1,
            addedByFunction = null,
            addedFromSection = addedFromSection,
            analyticsData = analyticsData,
        )
    }

    /**
     * Always removes exactly one unit, with no addedByFunction.
     */
    fun removeProduct(
        item: ProductItem,
        addedFromSection: String?,
        analyticsData: AnalyticsProductListData,
    ) {
        updateBasket(
            item = item,
            delta = -1,
            addedByFunction = null,
            addedFromSection = addedFromSection,
            analyticsData = analyticsData,
        )
    }

    /**
     * The basket manager applies the signed delta, so +1 adds one and -1 removes one. The page is
     * fixed to PRODUCT_RANGE, the action type is fixed to FOP, and the sponsored flag is taken
     * from the item. The current page view id is passed even when it is still null.
     */
    fun updateBasket(
        item: ProductItem,
        delta: Int,
        addedByFunction: AddedByFunction? = null,
        addedFromSection: String?,
        analyticsData: AnalyticsProductListData,
    ) {
        basketManager.updateProductQuantity(
            PageId.PRODUCT_RANGE,
            _pageViewIdState.value,
            item,
            item.isSponsored,
            delta,
            addedByFunction,
            addedFromSection,
            analyticsData = analyticsData,
            actionType = AddRemoveProductActionType.FOP,
        )
    }

    fun onProductClicked(
        product: ProductItem,
        sequence: Int,
        analyticsData: AnalyticsProductListData,
    ) {
        // The click is reported through the delegated impression reporter before navigation is
        // requested.
        reportProductClick(product, sequence, analyticsData.productList)
        viewModelScope.launch(dispatchers.main) {
            // The restriction group quantity is read from the basket at click time. It is asked
            // for a null id when the product has no quantity restriction group.
            _eventsFlow.emit(
                Event(
                    ProductListEvent.ProductClicked(
                        product.retailerProductReference,
                        product.isSponsored,
                        basketManager.getRestrictionGroupQuantity(product.quantityRestrictionGroup?.id),
                        analyticsData,
                        sequence,
                    ),
                ),
            )
        }
    }

    fun onMoreClicked(product: ProductItem, analyticsData: AnalyticsProductListData) {
        // The helper supplies the page view id to the mapper, so this does not depend on
        // _pageViewIdState.
        pageViewEventReporterHelper.reportPageEvent { pageViewId ->
            PageEventMapper.moreButtonClicked(pageViewId, product)
        }
        viewModelScope.launch(dispatchers.main) {
            _eventsFlow.emit(
                Event(ProductListEvent.ShowProductBottomSheet(product, analyticsData)),
            )
        }
    }

    /**
     * The delegate runs the load in viewModelScope and calls back for loading, error and result,
     * and each callback replaces the state for this productId.
     */
    fun onShowAlternativesClicked(productId: ProductId, slot: BookedSlot?) {
        alternativesViewModelDelegate.showAlternatives(
            productId,
            slot,
            viewModelScope,
            {
                stateLiveData.value = stateLiveData.value?.withAlternativesLoading(productId)
            },
            {
                stateLiveData.value = stateLiveData.value?.withAlternativesError(productId)
            },
            { alternatives ->
                stateLiveData.value = stateLiveData.value?.withAlternatives(alternatives, productId)
            },
        )
    }

    fun onHideAlternativesClicked() {
        // The state is cleared only through the delegate's callback.
        alternativesViewModelDelegate.hideAlternatives {
            stateLiveData.value = stateLiveData.value?.withoutAlternatives()
        }
    }

    /**
     * These three callbacks receive the dynamic updates observed since init, and each replaces the
     * state with the update applied.
     */
    override fun onFavoriteUpdate(favoriteUpdateEvent: FavoriteUpdateEvent) {
        stateLiveData.value = stateLiveData.value?.withFavoriteUpdate(favoriteUpdateEvent)
    }

    override fun onListUpdate(listUpdateEvent: ListUpdateEvent) {
        stateLiveData.value = stateLiveData.value?.withListUpdate(listUpdateEvent)
    }

    override fun onRegularUpdate(regularUpdateEvent: RegularUpdateEvent) {
        stateLiveData.value = stateLiveData.value?.withRegularUpdate(regularUpdateEvent)
    }

    /**
     * The emitted quantities are not used. Each emission rebuilds the state from basketManager
     * itself, with collection on io and the write on main.
     */
    private fun subscribeToBasketChanges() {
        viewModelScope.launch(dispatchers.io) {
            observeBasketQuantity()
                .collect { quantities ->
                    withContext(dispatchers.main) {
                        stateLiveData.value = stateLiveData.value?.withBasket(basketManager)
                    }
                }
        }
    }

    /**
     * Shows a dismissable-flagged warning whose text comes from string resources.
     */
    fun onMaxQuantity() {
        viewModelScope.launch {
            notificationController.show(
                NotificationData.Status.WARNING,
                resources.getText(R.string.trolley_maximum_quantity_reached_snackbar),
                true,
            )
        }
    }

    /**
     * The super call runs first, and then the id is stored locally so later basket updates and
     * promotion tracking use it.
     */
    override fun updatePageViewId(pageViewId: UUID) {
        super.updatePageViewId(pageViewId)
        _pageViewIdState.value = pageViewId
    }

    /**
     * Lets the caller supply the product ids at creation while Dagger injects the other
     * dependencies.
     */
    @AssistedFactory
    interface Factory {
        fun create(productIds: List<ProductId>): ProductListFromUriViewModel
    }

    /**
     * Same warning as onMaxQuantity, but with text supplied by the caller.
     */
    fun onTimeRestricted(timeRestrictedToastText: String) {
        viewModelScope.launch {
            notificationController.show(
                NotificationData.Status.WARNING,
                timeRestrictedToastText,
                true,
            )
        }
    }

    /**
     * Forwards to the delegate, so config collection lives as long as the given scope, which is
     * viewModelScope from init.
     */
    override fun observeProductUIConfigs(
        coroutineScope: CoroutineScope,
        onConfigUpdate: (ProductUIConfigs) -> Unit,
    ) {
        productUIConfigObserverDelegate.observe(coroutineScope, onConfigUpdate)
    }

    /**
     * Goes back through the loading state and fetches the same product ids again.
     */
    fun reloadData() = loadData()
}
