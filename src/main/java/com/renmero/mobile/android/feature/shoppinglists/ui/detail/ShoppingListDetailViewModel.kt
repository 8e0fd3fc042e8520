/*
 * Drives the shopping list detail screen for the list whose id arrives in the saved state. On
 * creation it loads the list, runs its products through the basket filter use case, maps them to
 * UI models and keeps the result in one state flow. One-shot navigation requests go out through a
 * separate flow of EventState values. It reacts to list edit and delete events and to product
 * updates pushed through observeChanges. Two job fields stop a list load or an add-to-basket call
 * from running twice at once.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.detail

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeChecker
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.shoppinglists.analytics.ShoppingListsAnalyticsTracker
import com.renmero.mobile.android.feature.shoppinglists.domain.ListUpdateEvent
import com.renmero.mobile.android.feature.shoppinglists.domain.model.ListAction as ListActionEvent
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.LoadShoppingListUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.ObserveSummariesUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.ShoppingListWithBannerUseCase
import com.renmero.mobile.android.feature.shoppinglists.ui.detail.mapper.ShoppingListDetailMapper
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.card.ProductCardVisibility
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.SelectionCallback
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled
import com.renmero.mobile.android.lib.quickadd.ui.BulkQuickAddStatus
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The analytics tracker and the notification handler are supplied by delegation, which is why
 * trackEvent, trackScreen and addNotification are called below without a receiver.
 */
@HiltViewModel
internal class ShoppingListDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getShoppingListData: ShoppingListWithBannerUseCase,
    private val addListToBasket: LoadShoppingListUseCase,
    private val resources: Resources,
    private val assignBasketInfoForItemsUseCase: FilterItemsUseCase,
    private val pageViewEventReporterHelper: PageViewTracker,
    shoppingListDetailAnalyticsDelegate: ShoppingListsAnalyticsTracker,
    notificationObservable: NotificationHandler,
    observeListActions: ObserveSummariesUseCase,
    observeProductUpdatesUseCase: LaunchUseCase,
    productCardDelegateFactory: ProductCardContract.ProductCardFactory,
    private val isEligibleForQuickAdd: IsQuickAddEnabled,
    pharmacyBadgeResourceMapper: PharmacyBadgeChecker,
    val navigation: DetailActionHandler,
    private val mapper: ShoppingListDetailMapper,
) : ViewModel(), ShoppingListsAnalyticsTracker by shoppingListDetailAnalyticsDelegate,
    NotificationHandler by notificationObservable,
    ProductCardVisibility, SelectionCallback<List<ProductItem>> {

    /**
     * Passes this view model, which implements ProductCardVisibility, and the same notification
     * handler that backs the NotificationHandler delegation.
     */
    val productCardDelegate: ProductCardContract = productCardDelegateFactory.create(
        PageId.SHOPPING_LIST_DETAIL,
        false,
        this,
        null,
        null,
        null,
        null,
        true,
        notificationObservable,
    )

    /**
     * Construction fails with IllegalArgumentException if the saved state has no "listId" entry,
     * so the screen must always be opened with one.
     */
    private val listId: String = requireNotNull(savedStateHandle.get<String>("listId"))

    /**
     * Pharmacy badge eligibility is read once here and is not refreshed later.
     */
    private val _state = MutableStateFlow(
        ShoppingListDetailsViewState(
            shouldShowPharmacyBadge = pharmacyBadgeResourceMapper.isEligible()
        )
    )

    val state: StateFlow<ShoppingListDetailsViewState> = _state.asStateFlow()

    /**
     * Starts holding an EventState with no action, so the UI sees no navigation until one of the
     * methods below sets a value.
     */
    private val _result: MutableStateFlow<EventState<DetailAction>> =
        MutableStateFlow(EventState(null))

    val result: StateFlow<EventState<DetailAction>> = _result.asStateFlow()

    /**
     * Stays null until startPageView is called.
     */
    private val _pageViewId: MutableStateFlow<UUID?> = MutableStateFlow(null)

    val pageViewId: StateFlow<UUID?> = _pageViewId.asStateFlow()

    private var loadJob: Job? = null

    private var addToBasketJob: Job? = null

    init {
        // Passes this view model as the SelectionCallback, so getSelectedIds and observeChanges
        // below receive the product updates.
        observeProductUpdatesUseCase.launch(viewModelScope, this)
        viewModelScope.launch {
            // Runs for the whole viewModelScope; onListActionEvent drops events that belong to
            // other lists.
            observeListActions().collect { events ->
                onListActionEvent(events)
            }
        }

        // Loading starts as soon as the view model exists, so the screen does not have to request
        // it.
        loadShoppingList()
    }

    fun startPageView() {
        val pageId = pageViewEventReporterHelper.createPageViewId(
            PageViewEvent(PageId.SHOPPING_LIST_DETAIL)
        )
        _pageViewId.value = pageId
    }

    fun addToBasket(pageViewId: UUID) {
        // A second tap while adding is still running is ignored rather than starting a parallel
        // request.
        if (addToBasketJob?.isActive == true) return

        _state.update {
            it.copy(loading = true)
        }
        addToBasketJob = viewModelScope.launch {
            // Tracking happens before the outcome is known, so the event is sent even when adding
            // fails.
            trackEvent(pageViewId, listId)
            runCatchingCancellable {
                addListToBasket.load(pageViewId, listId)
            }.onSuccess { addedListResult ->
                _state.update {
                    it.copy(loading = false)
                }
                // The name comes from the state at completion time and is null if the list data
                // never loaded.
                val listName = state.value.shoppingListUIData?.name
                sendEvents(listName, listId, addedListResult.addedItems)
                // If every item was added, the screen goes to the basket; if, say, 2 items were
                // unavailable, the whole result is passed on so the missing items can be shown.
                if (addedListResult.unavailableItems.isEmpty()) {
                    _result.value = EventState(DetailAction.GoToBasket)
                } else {
                    _result.value = EventState(
                        DetailAction.GoToMissingItems(addedListResult)
                    )
                }
            }.onFailure { exception ->
                Timber.e(exception, "An error occurred while adding list $listId to basket")
                // A failure produces only a general error notification and clears loading; no
                // navigation event is set.
                addNotification(NotificationStatus.ERROR, resources.getString(ResourceIds.error_general))
                _state.update {
                    it.copy(loading = false)
                }
            }
        }
    }

    fun showListDetails() {
        // Does nothing until list data has loaded, because the action needs the list name.
        val listName = state.value.shoppingListUIData?.name ?: return
        _result.value = EventState(DetailAction.GoToListActions(listId, listName))
    }

    fun openProduct() {
        // Does nothing when the loaded data carried no savings info URL.
        state.value.savingsInfoUrl?.let {
            _result.value = EventState(DetailAction.ShowSavingsInfoWebPage(it))
        }
    }

    fun onQuickAddResult(quickAddResult: BulkQuickAddStatus) {
        // Only the Default status triggers a refresh; every other status is ignored.
        if (quickAddResult == BulkQuickAddStatus.Default) {
            refreshQuickAddState()
        }
    }

    fun onBackClicked() {
        _result.value = EventState(DetailAction.GoBack)
    }

    private fun loadShoppingList() {
        // Cancelling the earlier load means an older response cannot overwrite the state after an
        // edit triggers a reload.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _state.update {
                it.withLoading()
            }
            runCatchingCancellable {
                getShoppingListData.getWithBanner(listId)
            }.onSuccess { loadedData ->
                val isQuickAddEnabled = runCatchingCancellable { isEligibleForQuickAdd() }.getOrDefault(false)
                // Both mappers get this filtered copy, so the detail model and the UI model show
                // the same products.
                val processedList = loadedData.list.copy(
                    products = assignBasketInfoForItemsUseCase.filterItems(loadedData.list.products)
                )
                _state.update {
                    it.withShoppingListData(
                        mapper.toDetailModel(processedList, isQuickAddEnabled),
                        loadedData.savingsInfoUrl,
                        isQuickAddEnabled,
                        mapper.toUiModel(processedList, loadedData.savingsInfoUrl)
                    )
                }
            }.onFailure { exception ->
                Timber.e(exception, "An error occurred while loading shopping list $listId")
                // The error is stored in state for the screen to render; the log line above keeps
                // the cause.
                _state.update {
                    it.withError(exception)
                }
            }
        }
    }

    private fun refreshQuickAddState() {
        // Skips while a load is running, because that load computes eligibility itself, and skips
        // when there are no products to re-map.
        if (loadJob?.isActive == true) return
        state.value.shoppingListUIData?.products?.takeIf { it.isNotEmpty() }?.let {
            viewModelScope.launch {
                val isQuickAddEnabled =
                    runCatchingCancellable { isEligibleForQuickAdd() }.getOrDefault(false)
                _state.update { currentState ->
                    val displayData = currentState.shoppingListUIData
                    // State is read again inside update because it may have changed while
                    // eligibility was being fetched.
                    if (displayData == null) {
                        currentState.copy(isQuickAddEnabled = isQuickAddEnabled)
                    } else {
                        currentState.copy(
                            shoppingListUIData = displayData.copy(
                                products = displayData.products.map { uiModel ->
                                    mapper.toProductUiModel(uiModel.product, isQuickAddEnabled)
                                },
                            ),
                            isQuickAddEnabled = isQuickAddEnabled
                        )
                    }
                }
            }
        }
    }

    private fun onListActionEvent(listActionEvent: ListActionEvent) {
        // Events for any other list are ignored.
        if (listActionEvent.listId != listId) {
            return
        }
        when (listActionEvent.changeType) {
            ListActionEvent.ChangeType.Edit -> loadShoppingList()
            ListActionEvent.ChangeType.Delete -> _result.value = EventState(DetailAction.PopDeletedList)
            // error() throws IllegalStateException inside the coroutine that is collecting list
            // actions.
            ListActionEvent.ChangeType.Create -> error(MESSAGE_CREATE_EVENT)
        }
    }

    private companion object {
        const val MESSAGE_CREATE_EVENT = "Create event cannot be received for existing list"
    }

    override fun onItemVisible(product: ProductItem, delta: Int) {
        // Only a positive delta reports a screen view; zero or a negative delta does nothing.
        if (delta > 0) trackScreen(listId)
    }

    /**
     * Limits the product updates this callback receives to ListUpdateEvent.
     */
    override fun getSelectedIds(): Set<Class<*>> = setOf(ListUpdateEvent::class.java)

    override fun observeChanges(updateProducts: (List<ProductItem>) -> List<ProductItem>) {
        _state.update { currentState ->
            val displayData = currentState.shoppingListUIData
            when {
                // Updates are dropped while no list data is loaded.
                displayData == null -> {
                    currentState
                }

                else -> {
                    val listProducts = displayData.products.map {
                        it.product
                    }

                    // The updater receives the plain products in display order.
                    val newProducts = updateProducts(listProducts)
                    // zip pairs rows by position and stops at the shorter list. Rows whose product
                    // is still equal keep their existing UI model. Only changed products are
                    // re-mapped with the current quick add flag, so with three products where only
                    // the second changed, only the second is re-mapped.
                    val mappedProducts = displayData.products.zip(newProducts)
                        .map { (existingProductModel, product) ->
                            when (existingProductModel.product == product) {
                                true -> existingProductModel
                                false -> mapper.toProductUiModel(
                                    product,
                                    currentState.isQuickAddEnabled
                                )
                            }
                        }
                    currentState.withItems(mappedProducts)
                }
            }
        }
    }
}

// Like runCatching, but lets coroutine cancellation propagate.
private inline fun <T> runCatchingCancellable(block: () -> T): Result<T> =
    try {
        Result.success(block())
    } catch (exception: CancellationException) {
        // Rethrown so that cancelling loadJob or clearing the scope stops the coroutine instead of
        // being reported as a failed load. kotlinx.coroutines uses this same JVM exception type
        // for cancellation.
        throw exception
    } catch (exception: Throwable) {
        // Every other Throwable, Errors included, becomes a failed Result.
        Result.failure(exception)
    }
