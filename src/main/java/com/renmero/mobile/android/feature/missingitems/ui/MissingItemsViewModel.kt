/*
 * Drives the missing items screen: it builds the initial state from the AddAllToBasketResult
 * navigation argument, keeps that state in step with product updates, reports analytics, and emits
 * a one-shot event saying where to go next. mutableState holds both the raw unavailable items and
 * their mapped row models, and every change rebuilds the models from the items so both lists
 * describe the same products. In init, the product update use case is started with this view model
 * as the SelectionCallback, after which product changes arrive through observeChanges. All the
 * ProductCallbacks overrides forward unchanged to the injected delegate. updateUnavailableState
 * turns the result's navigation event into a Success or Failure event, which MissingItemsNavigator
 * maps to navigating up or opening the basket.
 */
package com.renmero.mobile.android.feature.missingitems.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.pageIdStateFlow
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.analytics.events.ScreenName
import com.renmero.mobile.android.core.analytics.events.ScreenSection
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.lib.missingitems.ui.MissingItemsNavigationEvent
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.SelectionCallback
import com.renmero.mobile.android.lib.product.ui.ProductCallbacks
import java.util.UUID
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
internal class MissingItemsViewModel @Inject constructor(
    private val pageViewEventReporterHelper: PageViewTracker,
    private val missingItemUiModelMapper: MissingItemsMapper,
    savedStateHandle: SavedStateHandle,
    productImpressionReporterDelegate: ProductCallbacks,
    productCardDelegateFactory: ProductCardContract.ProductCardFactory,
    observeProductUpdates: LaunchUseCase,
) : ViewModel(), SelectionCallback<List<ProductItem>>, ProductCallbacks {
    private val productImpressionDelegate = productImpressionReporterDelegate
    /**
     * Built once per view model with the same PageId.UNAVAILABLE that page views use, so card
     * actions and page views are reported against one page.
     */
    val productCardDelegate: ProductCardContract =
        productCardDelegateFactory.create(PageId.UNAVAILABLE, false, null, null, null, null, null, true, null)

    /**
     * Throws during construction if the argument is absent or null; it is declared before
     * mutableState because property initializers run in order and the initial state reads it.
     */
    private val addAllToBasketResult = MissingItemsFragmentArgs.fromSavedStateHandle(savedStateHandle).addAllToBasketResult
    /**
     * Both lists in the initial state come from the same unavailableItems, so models and items
     * start aligned.
     */
    private val mutableState = MutableStateFlow(
        MissingItemsState(
            addAllToBasketResult.errorMessage,
            addAllToBasketResult.itemsAddedMessage,
            addAllToBasketResult.unavailableItems as List<UnavailableItem>,
            missingItemUiModelMapper.mapToItems(addAllToBasketResult.unavailableItems) as List<MissingItemUiModel>,
        ),
    )
    val state: StateFlow<MissingItemsState> = mutableState.asStateFlow()
    /**
     * Starts with an EventState holding null, so the UI sees no event until updateUnavailableState
     * runs.
     */
    private val mutableSnackbar = MutableStateFlow(EventState<MissingItemsEvent>(null))
    val pageViewIds: StateFlow<UUID?> =
        pageIdStateFlow(pageViewEventReporterHelper, viewModelScope, PageId.UNAVAILABLE)

    /**
     * Each read wraps the same underlying flow, so every collector observes the same events.
     */
    val snackbarState: StateFlow<EventState<MissingItemsEvent>>
        get() = mutableSnackbar.asStateFlow()

    init {
        // Tied to viewModelScope, so the updates stop when the view model is cleared; this
        // registers the view model to receive them through observeChanges.
        observeProductUpdates.launch(viewModelScope, this)
    }

    override fun onFavouriteToggled(
        product: ProductItem,
        sequence: Int,
        showAlternatives: Boolean,
    ) {
        productImpressionDelegate.onFavouriteToggled(product, sequence, showAlternatives)
    }

    override fun onClearSearch() {
        productImpressionDelegate.onClearSearch()
    }

    override fun onActionTriggered(pageViewIdProvider: Function0<*>) {
        productImpressionDelegate.onActionTriggered(pageViewIdProvider)
    }

    override fun onSortChanged(
        analyticsProductItem: AnalyticsProductItem,
        isAlternativeProduct: Boolean,
    ) {
        productImpressionDelegate.onSortChanged(analyticsProductItem, isAlternativeProduct)
    }

    override fun onReset() {
        productImpressionDelegate.onReset()
    }

    override fun onAddToBasket(
        product: ProductItem,
        sequence: Int,
    ) {
        productImpressionDelegate.onAddToBasket(product, sequence)
    }

    override fun observeChanges(updateProducts: ((List<ProductItem>) -> List<ProductItem>)) {
        // MutableStateFlow.update may rerun its lambda when another update lands at the same time,
        // so updateProducts can be called more than once per change.
        mutableState.update { currentState ->
            val missingItems = currentState.unavailableItems.map { it.item }
            val updateResult = updateProducts(missingItems)
            // associateBy keeps the last product for a repeated retailerProductId, so duplicates
            // in the update result collapse to one.
            val map = updateResult.associateBy { it.retailerProductId }
            val newUnavailableItems = currentState.unavailableItems.map { missingItem ->
                missingItem.copy(item = map[missingItem.item.retailerProductId] ?: missingItem.item)
            }
            // Models are remapped from the new item list in the same update, so state never holds
            // items and models that disagree.
            currentState.copy(unavailableItems = newUnavailableItems, uiModels = missingItemUiModelMapper.mapToItems(newUnavailableItems) as List<MissingItemUiModel>)
        }
    }

    fun addProductToBasket(
        product: ProductItem,
        index: Int,
    ) {
        // The same index serves as the card position and as the position inside the analytics list
        // data.
        productCardDelegate.onProductAdded(
            product,
            index,
            AnalyticsProductListData(AnalyticsProductListBase.Sectioned(
                screenName = ScreenName.MISSING_ITEMS,
                screenSection = ScreenSection.OTHER,
            ), index),
        )
    }

    /**
     * Reports a cell's first sight as a product impression, in the missing items screen's OTHER
     * section, with the list's fields in the order the product card reports its own impressions.
     */
    fun onProductImpression(
        product: ProductItem,
        index: Int,
    ) {
        val list = AnalyticsProductListBase.Sectioned(screenName = ScreenName.MISSING_ITEMS, screenSection = ScreenSection.OTHER)
        productCardDelegate.onProductImpression(product, index, list.brandName, list.name, null, null, list.analyticsItem, false, null, null)
    }

    fun trackPageView() {
        // Each call creates a new page view id, so calling it more than once per visit records
        // extra page views.
        pageViewEventReporterHelper.createPageViewId(PageViewEvent(pageId = PageId.UNAVAILABLE))
    }

    fun updateUnavailableState() {
        // Each call replaces the event with a fresh EventState, so a repeated call raises the
        // event again.
        mutableSnackbar.update {
            EventState(
                value =
                when (addAllToBasketResult.missingItemsNavigationEvent) {
                    MissingItemsNavigationEvent.GoToBasket -> MissingItemsEvent.Failure.INSTANCE
                    MissingItemsNavigationEvent.GoToPreviousScreen -> MissingItemsEvent.Success.INSTANCE
                },
            )
        }
    }
}
