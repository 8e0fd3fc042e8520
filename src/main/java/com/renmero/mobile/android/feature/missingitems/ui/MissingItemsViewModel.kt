package com.renmero.mobile.android.feature.missingitems.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewFlows
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.analytics.events.ScreenName
import com.renmero.mobile.android.core.analytics.events.Section
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.lib.missingitems.ui.MissingItemsNavigationEvent
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.SelectionCallback
import com.renmero.mobile.android.lib.product.ui.ProductListener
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
    productImpressionReporterDelegate: ProductListener,
    productCardDelegateFactory: ProductCardContract.Factory,
    observeProductUpdates: LaunchUseCase,
) : ViewModel(), SelectionCallback, ProductListener {
    private val productImpressionDelegate = productImpressionReporterDelegate
    val productCardDelegate: ProductCardContract =
        productCardDelegateFactory.create(PageId.UNAVAILABLE, false)

    /**
     * Reading the arguments throws IllegalArgumentException here if the result is missing or null.
     */
    private val addAllToBasketResult = MissingItemsFragmentArgs.fromSavedStateHandle(savedStateHandle).addAllToBasketResult
    /**
     * The initial state comes from the navigation result. The ui models are mapped here once and
     * again on every product update.
     */
    private val mutableState = MutableStateFlow(
        MissingItemsState(
            addAllToBasketResult.errorMessage,
            addAllToBasketResult.itemsAddedMessage,
            addAllToBasketResult.unavailableItems,
            missingItemUiModelMapper.mapToItems(addAllToBasketResult.unavailableItems),
        ),
    )
    val state: StateFlow<MissingItemsState> = mutableState.asStateFlow()
    /**
     * The snackbar flow starts with empty content, so no event is emitted until
     * updateUnavailableState runs.
     */
    private val mutableSnackbar = MutableStateFlow(EventState<MissingItemsEvent>(null))
    val pageViewIds: StateFlow<PageId> =
        PageViewFlows.pageIdStateFlow(pageViewEventReporterHelper, viewModelScope, arrayOf(PageId.UNAVAILABLE))

    val snackbarState: StateFlow<EventState<MissingItemsEvent>>
        get() = mutableSnackbar.asStateFlow()

    init {
        // This registers the view model as the SelectionCallback for the life of viewModelScope.
        // Product updates arrive through observeChanges.
        observeProductUpdates(viewModelScope, this)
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

    override fun onActionTriggered(pageViewIdProvider: () -> PageId) {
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

    /**
     * Updated products are merged back by retailerProductId. Items missing from the update keep
     * their old product. If ids repeat, associateBy keeps the last one. The list order and length
     * never change, and uiModels is remapped to match.
     */
    override fun observeChanges(updateProducts: ((List<ProductItem>) -> List<ProductItem>)) {
        mutableState.update { currentState ->
            val missingItems = currentState.unavailableItems.map { it.item }
            val updateResult = updateProducts(missingItems)
            val map = updateResult.associateBy { it.retailerProductId }
            val newUnavailableItems = currentState.unavailableItems.map { missingItem ->
                missingItem.copy(item = map[missingItem.item.retailerProductId] ?: missingItem.item)
            }
            currentState.copy(unavailableItems = newUnavailableItems, uiModels = missingItemUiModelMapper.mapToItems(newUnavailableItems))
        }
    }

    fun addProductToBasket(
        product: ProductItem,
        index: Int,
    ) {
        // The analytics list title is fixed to the missing items screen and the OTHER section. The
        // row index is passed as the sequence.
        productCardDelegate.addToBasket(
            product = product,
            sequence = index,
            analyticsListTitle = AnalyticsProductListBase.Sectioned(
                screenName = ScreenName.MISSING_ITEMS,
                section = Section.OTHER,
            ).name,
        )
    }

    fun trackPageView() {
        pageViewEventReporterHelper.createPageViewId(PageViewEvent(pageId = PageId.UNAVAILABLE))
    }

    /**
     * GoToBasket maps to Failure, which opens MissingItemsNavigation, and GoToPreviousScreen maps
     * to Success, which navigates up.
     */
    fun updateUnavailableState() {
        mutableSnackbar.update {
            EventState(
                content =
                when (addAllToBasketResult.missingItemsNavigationEvent) {
                    MissingItemsNavigationEvent.GoToBasket -> MissingItemsEvent.Failure
                    MissingItemsNavigationEvent.GoToPreviousScreen -> MissingItemsEvent.Success
                },
            )
        }
    }
}
