/*
 * Drives a product range screen that loads a fixed list of products by id, taken from its
 * navigation arguments, and exposes the result as a view state flow. Each state change goes
 * through the mapper, which builds loading, empty, error and product states. Once the view model
 * is built, it starts loading and registers itself as the selection callback, so later product
 * updates are applied to the state it already holds. Card behaviour is delegated to a product card
 * contract created for the product range page, which also receives the page view ids.
 */
package com.renmero.mobile.android.feature.product.list.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.product.card.ProductCardAction
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.ProductListUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.SelectionCallback
import com.renmero.mobile.android.feature.product.list.ui.mapper.ProductListStateMapper
import com.renmero.mobile.android.lib.quickadd.ui.BulkQuickAddStatus
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class ProductListViewModel @Inject constructor(
    private val getProducts: ProductListUseCase,
    private val viewStateMapper: ProductListStateMapper,
    private val pageViewEventReporterHelper: PageViewTracker,
    observeProductUpdatesUseCase: LaunchUseCase,
    notificationObservable: NotificationHandler,
    savedStateHandle: SavedStateHandle,
    productCardDelegateFactory: ProductCardContract.ProductCardFactory,
) : ViewModel(), ProductCardContract by productCardDelegateFactory.create(
    PageId.PRODUCT_RANGE,
    false,
    null,
    null,
    null,
    null,
    null,
    true,
    notificationObservable,
),
    SelectionCallback<List<ProductItem>> {

    /**
     * Throws at construction if the saved state holds no arguments for this screen.
     */
    private val navArgs = ProductRangeFragmentArgs.fromSavedStateHandle(savedStateHandle)!!

    /**
     * Copies the id array into a list once, so every load and refresh asks for the same products.
     */
    private val productIds = navArgs.retailerProductIds.toList()

    // Ids of product range page views, handed to the product card delegate as they are reported
    val pageViewIdFlow = pageViewEventReporterHelper.eventFlow
        .filter { it.pageId == PageId.PRODUCT_RANGE }
        .map { it.id }
        .onEach { onActionTriggered { it } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Written only through update, so a changed state is always derived from the latest value.
     */
    private val mutableViewState = MutableStateFlow(ProductRangeViewState())

    val viewState = mutableViewState.asStateFlow()

    /**
     * Starts with an empty event, so observers see no card action until the delegate emits one.
     */
    private val mutableCardState = MutableStateFlow(EventState<ProductCardAction>(null))
    val cardState = mutableCardState.asStateFlow()

    init {
        // Must run after the state flows above are set up, because the loader writes to them at
        // once.
        loadProducts()
        // Passes this view model as the callback, which links later product updates to
        // observeChanges.
        observeProductUpdatesUseCase.launch(viewModelScope, this)
    }

    /**
     * Clears the state to the empty form before fetching, so a refresh never shows stale products
     * or an old error while the request runs.
     */
    private fun loadProducts() {
        mutableViewState.update {
            viewStateMapper.mapEmpty()
        }
        viewModelScope.launch {
            when (val getResult = getProducts.execute(productIds)) {
                is Result.Success -> {
                    mutableViewState.update {
                        // Maps onto the state current when the result arrives, so changes made
                        // during the fetch are kept.
                        viewStateMapper.mapProducts(it, getResult.data)
                    }
                }
                is Result.Failure -> setError(getResult.error)
            }
        }
    }

    /**
     * Replaces the whole state and discards any products already shown.
     */
    private fun setError(error: Throwable) {
        mutableViewState.update {
            viewStateMapper.mapError(error)
        }
    }

    fun refresh() {
        loadProducts()
    }

    /**
     * Only Default switches to loading; null and every other status leave the state as it is.
     */
    fun onQuickAddResult(quickAddResult: BulkQuickAddStatus?) {
        if (quickAddResult == BulkQuickAddStatus.Default) {
            mutableViewState.update {
                viewStateMapper.mapLoading(it)
            }
        }
    }

    fun reportPageView() {
        pageViewEventReporterHelper.createPageViewId(PageViewEvent(pageId = PageId.PRODUCT_RANGE))
    }

    /**
     * Runs the given updater on the current product list through the mapper; update may rerun it
     * under contention, so it should have no side effects.
     */
    override fun observeChanges(updateProducts: (List<ProductItem>) -> List<ProductItem>) {
        mutableViewState.update {
            viewStateMapper.transformProducts(it, updateProducts)
        }
    }
}
