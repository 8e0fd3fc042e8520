/*
 * Drives a product alternatives bottom sheet from navigation arguments read out of the saved
 * state, keeping all sheet data in one state flow that every change goes through by way of the
 * state mapper. On creation it starts the product update observer, loads alternatives for the
 * product and checks quick-add eligibility; each result is merged into whatever state is current.
 * Basket mode decides which ids are reported to the observer as selected. Page view ids for this
 * page are exposed separately.
 */
package com.renmero.mobile.android.feature.product.alternatives.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.feature.product.domain.usecase.ProductLookupUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketState
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketUseCases
import com.renmero.mobile.android.lib.basket.domain.usecase.IdentityProductMapper
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.SelectionCallback
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled
import com.renmero.mobile.android.lib.quickadd.ui.BulkQuickAddStatus
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Acts as the selection callback for the update observer and hands notification calls to the
 * injected handler.
 */
@HiltViewModel
class AlternativesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val stateMapper: ProductAlternativesStateMapper,
    private val getProductAlternatives: ProductLookupUseCase,
    private val isEligibleForQuickAdd: IsQuickAddEnabled,
    pageViewEventReporterHelper: PageViewTracker,
    observeProductUpdatesUseCase: LaunchUseCase,
    notificationObservable: NotificationHandler,
    productCardDelegateFactory: ProductCardContract.ProductCardFactory,
    basketModeResolver: BasketUseCases,
) : ViewModel(), NotificationHandler by notificationObservable, SelectionCallback<List<ProductItem>> {

    private val bookedSlot: BookedSlot? = savedStateHandle["bookedSlot"]
    /**
     * An absent flag counts as not opened from the basket.
     */
    private val fromBasket: Boolean = savedStateHandle["fromBasket"] ?: false
    /**
     * The draft id, quantity editor and contribution getter on this state feed the card contract,
     * and its item assigner filters the loaded products.
     */
    private val basketState: BasketState = basketModeResolver.createBasketState(savedStateHandle["draftBasketId"])
    private val pageId: PageId = savedStateHandle.pageId()

    val productCardContract =
        productCardDelegateFactory.create(
            pageId,
            fromBasket,
            null,
            bookedSlot,
            basketState.draftBasketId,
            basketState.editBasketQuantity,
            basketState.getCurrentContribution,
            true,
            null,
        )

    /**
     * Required arguments: a missing one throws IllegalStateException while the view model is being
     * built.
     */
    private val analyticsProductList: AnalyticsProductList = savedStateHandle["analyticsProductList"] ?: error("AnalyticsProductList must be passed")
    private val product: ProductItem = savedStateHandle["product"] ?: error("ProductId must be passed")

    /**
     * The sheet starts from the passed product and list name, before any load has run.
     */
    private val mutableState = MutableStateFlow(stateMapper.createWithEvent(product, analyticsProductList.name))
    val state: StateFlow<ProductAlternativesBottomSheetState> = mutableState.asStateFlow()
    /**
     * Holds only ids from events whose page id matches this sheet. Collection begins on the first
     * subscriber and then continues, and the value stays null until a matching event arrives.
     */
    val uuids =
        pageViewEventReporterHelper.eventFlow
            .filter { it.pageId == pageId }
            .map { it.id }
            .stateIn(viewModelScope, SharingStarted.Lazily, null)

    init {
        // Passing this view model as the callback lets the observer call getSelectedIds and
        // observeChanges.
        observeProductUpdatesUseCase.launch(viewModelScope, this)
        loadProduct()
        updateEligibility()
    }

    /**
     * A draft basket yields a one-element set holding the IdentityProductMapper class, and any
     * other mode yields an empty set.
     */
    override fun getSelectedIds(): Set<Class<*>> {
        return if (basketState is BasketState.Draft) setOf(IdentityProductMapper::class.java) else emptySet()
    }

    /**
     * The transform is applied inside update, so it always acts on the latest state.
     */
    override fun observeChanges(updateProducts: (List<ProductItem>) -> List<ProductItem>) {
        mutableState.update { stateMapper.updateProducts(it, updateProducts) }
    }

    fun retry() {
        loadProduct()
    }

    /**
     * Only the Default status triggers a new eligibility check; null and every other status are
     * ignored.
     */
    fun onQuickAddResult(quickAddResult: BulkQuickAddStatus?) {
        if (quickAddResult == BulkQuickAddStatus.Default) {
            updateEligibility()
        }
    }

    private fun updateEligibility() {
        viewModelScope.launch {
            // When opened from the basket the check short-circuits, the use case is not called,
            // and eligible is false.
            val eligible = !fromBasket && isEligibleForQuickAdd()
            mutableState.update { stateMapper.withLoading(it, eligible) }
        }
    }

    private fun loadProduct() {
        // The loading flag is set before the coroutine starts, so both the first load and retry
        // show loading at once.
        mutableState.update { it.copy(loading = true) }
        viewModelScope.launch {
            val result = try {
                // Without a booked slot, both the slot id and the region id are passed as null.
                Result.success(getProductAlternatives.fetchProduct(product.retailerProductId, bookedSlot?.slotId, bookedSlot?.region?.regionId))
            } catch (e: CancellationException) {
                // Cancellation has to propagate rather than being reported as a load failure
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onSuccess { products ->
                // The Java use case returns the repository's product list untyped.
                @Suppress("UNCHECKED_CAST")
                val identityProductProducts = basketState.assignBasketInfoForItems.filterItems(products as List<ProductItem>)
                // The last argument is false when opened from the basket and null otherwise.
                mutableState.update { stateMapper.withSelectedProduct(it, product, identityProductProducts, false.takeIf { fromBasket }) }
            }.onFailure {
                // Failure clears loading and raises the error flag; retry runs the same load
                // again.
                mutableState.update { it.copy(loading = false, error = true) }
            }
        }
    }

    private companion object {

        /**
         * A missing page id throws while the view model is being built.
         */
        private fun SavedStateHandle.pageId(): PageId = this["pageId"] ?: error("PageId must be passed")
    }
}
