/*
 * Coordinates refund selection between the network source, a pending cache and a state holder
 * whose state it exposes. A fetched config is only cached, and it reaches the state only after
 * publishCachedConfig is called. Selecting or deselecting a product rebuilds the full list of item
 * requests and resubmits it with the loaded config's delivery date. On success, the returned
 * products and summary are written to the store. A config must therefore be published before any
 * selection call, or submission fails.
 */
package com.renmero.mobile.android.feature.refund.data

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.failureOf
import com.renmero.mobile.android.core.util.archcomponents.result.successOf
import com.renmero.mobile.android.feature.refund.data.datasource.network.NetworkRefundDataSource
import com.renmero.mobile.android.feature.refund.domain.model.RefundItem
import com.renmero.mobile.android.feature.refund.domain.model.RefundRequestConfig
import com.renmero.mobile.android.feature.refund.domain.model.SelectRefundItemRequest
import com.renmero.mobile.android.feature.refund.ui.model.ProductNotRequestedException
import com.renmero.mobile.android.lib.refund.ui.model.RefundDurationModel
import java.time.ZonedDateTime

class RefundRepository @javax.inject.Inject constructor(
    private val cache: RefundPendingStore,
    private val store: RefundStateHolder,
    private val networkDataSource: NetworkRefundDataSource,
    private val selector: RefundSummaryMapper,
    private val errorMapper: RefundErrorMapper,
) {

    /**
     * Each call reads the current value, so every selection builds on the latest stored products.
     */
    val stateFlow = store.state

    suspend fun fetchRefundConfig(orderId: String, deliveryDate: ZonedDateTime): Result<RefundRequestConfig, Throwable> {
        val result = networkDataSource.fetchOrder(orderId, deliveryDate)
        if (result is Result.Success) {
            // Only a successful config is cached. Failures are returned without touching the cache
            // or the store.
            cache.sendRefund(result.data)
        }

        return result
    }

    fun publishCachedConfig() {
        // Does nothing when the cache returns null.
        cache.receiveRefund()?.let(store::updateRefund)
    }

    fun clearStore() {
        store.clear()
    }

    suspend fun selectProduct(request: SelectRefundItemRequest): Result<Unit, Throwable> {
        // The mapper returns every request to send, plus the index of the changed item, which is
        // used to pick out its reason-note error.
        val (requests, selectedItemsIndex) = selector.mapRefundSummary(stateFlow.value.selectedProducts, request)
        val result = submitRequests(requests)
        return when (result) {
            is Result.Success -> result
            is Result.Failure -> failureOf(errorMapper.mapReasonNoteError(result.error, selectedItemsIndex))
        }
    }

    suspend fun deselectProduct(productId: String): Result<Unit, Throwable> {
        // Fails when the product is not selected; otherwise resubmits the remaining selections.
        val (_, requests) = requireNotNull(
            stateFlow.value.selectedProducts.takeIf { it.isNotEmpty() }
                ?.map { selectedItem -> selectedItem.request }
                ?.partition { requestData -> requestData.product.productId == productId }
                ?.takeIf { (partition, _) -> partition.isNotEmpty() },
        ) { return Result.Failure(ProductNotRequestedException()) }

        // Deselecting the last product resets the store without a network call, instead of
        // submitting an empty list.
        if (requests.isEmpty()) {
            store.reset()
            return Result.Success(Unit)
        }

        return submitRequests(requests)
    }

    suspend fun submitRefund(orderId: String, items: List<RefundItem>): Result<RefundDurationModel, Throwable> {
        // Goes straight to the network and leaves the store unchanged.
        return networkDataSource.fetchProducts(orderId, items)
    }

    private suspend fun submitRequests(requests: Collection<SelectRefundItemRequest>): Result<Unit, Throwable> {
        // Without a loaded config there is no delivery date, so the call fails before reaching the
        // network.
        val deliveryDate = stateFlow.value.config?.deliveryDate
            ?: return Result.Failure(IllegalStateException("Refund config is not loaded"))
        val result = networkDataSource.fetchRefunds(requests, deliveryDate)
        if (result is Result.Success) {
            result.data.run {
                store.updateItems(selectedProducts, summary)
            }
        }
        // The response data is dropped on success, because callers read it from stateFlow.
        return when (result) {
            is Result.Success -> successOf(Unit)
            is Result.Failure -> result
        }
    }

    companion object {
        /** Stability flags of this class as the compiled Java readers take them (no state of its own: the store holds it). */
        const val FLAGS = 0
    }
}
