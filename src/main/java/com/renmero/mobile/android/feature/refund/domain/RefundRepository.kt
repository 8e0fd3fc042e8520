/*
 * Keeps one refund request in memory as three state flows (loaded config, selected items and the
 * server's summary), each exposed read-only. The config is fetched at construction and must be
 * present before any submit, because submitItems reads its delivery date through getConfig, which
 * throws otherwise. selectItem and removeItem build the full list of selected requests and hand it
 * to submitItems. On success, submitItems replaces both summary and selected items with the
 * server's response. clear empties all three, so loadConfig has to run again before items can be
 * selected.
 */
package com.renmero.mobile.android.feature.refund.domain

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.failureOf
import com.renmero.mobile.android.core.util.archcomponents.result.successOf
import com.renmero.mobile.android.feature.refund.domain.model.RefundItem
import com.renmero.mobile.android.feature.refund.domain.model.RefundRequestConfig
import com.renmero.mobile.android.feature.refund.domain.model.RefundSummaryData
import com.renmero.mobile.android.feature.refund.domain.model.UpdateSummaryResponse
import com.renmero.mobile.android.feature.refund.domain.model.SelectRefundItemRequest
import com.renmero.mobile.android.feature.refund.ui.model.ProductNotRequestedException
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.FieldValidationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A single instance, so all injecting classes share the same selection and summary.
 */
@javax.inject.Singleton
class RefundRepository @javax.inject.Inject constructor(
    private val api: com.renmero.mobile.android.feature.refund.network.RefundRepository,
) {

    private val configState: MutableStateFlow<RefundRequestConfig?> = MutableStateFlow(null)
    private val config: StateFlow<RefundRequestConfig?> = configState.asStateFlow()

    private val selectedItemsState: MutableStateFlow<List<RefundItem>> = MutableStateFlow(emptyList())
    private val selectedItems: StateFlow<List<RefundItem>> = selectedItemsState.asStateFlow()

    private val summaryState: MutableStateFlow<RefundSummaryData?> = MutableStateFlow(null)
    private val summary: StateFlow<RefundSummaryData?> = summaryState.asStateFlow()

    /**
     * The config fetch runs synchronously while the object is constructed.
     */
    init {
        loadConfig()
    }

    val configFlow: StateFlow<RefundRequestConfig?>
        get() = config

    fun getConfig(): RefundRequestConfig {
        // Throws IllegalStateException while the config is null, that is before a successful load
        // or after clear.
        return config.value ?: error("Refund config is not loaded")
    }

    val summaryFlow: StateFlow<RefundSummaryData?>
        get() = summary

    val selectedItemsFlow: StateFlow<List<RefundItem>>
        get() = selectedItems

    fun loadConfig() {
        // A null response leaves any earlier config in place rather than clearing it.
        api.receiveRefundRequest()?.let { configState.value = it }
    }

    fun clear() {
        configState.value = null
        selectedItemsState.value = emptyList()
        summaryState.value = null
    }

    suspend fun selectItem(item: SelectRefundItemRequest): Result<Unit, Throwable> {

        // Keys keep insertion order, and plus replaces an existing key in place. For example, with
        // A and B selected, selecting B again keeps the order A,B (ordinal 1), while selecting C
        // gives A,B,C (ordinal 2).
        val selectedRequests = selectedItems.value
            .associateBy({ it.request.product.productId }) { it.request }
            .plus(item.product.productId to item)

        // This ordinal is the item's index in the submitted list, which the server's field keys
        // refer to.
        val selectedProductOrdinal = selectedRequests.keys.indexOf(item.product.productId)
        // Local flows were already updated inside submitItems on success, so only the response
        // body is dropped here.
        val result = when (val submitResult = submitItems(selectedRequests.values)) {
            is Result.Success -> successOf(Unit)
            is Result.Failure -> submitResult
        }

        return when (result) {
            is Result.Success -> result
            is Result.Failure -> {
                // Prefer the server's validation message for this item's reason note, if any
                val error = result.error.let {
                    if (it is FieldValidationException) {
                        // For ordinal 2 the key is "selectedItems[2].reasonNote".
                        val key = "selectedItems[%d].reasonNote".format(selectedProductOrdinal)
                        val errorMessage = it.fields?.firstOrNull { field -> field.fieldId == key }?.errorMessage
                        // A missing or empty message keeps the original validation exception.
                        if (errorMessage.isNullOrEmpty()) it else RefundException(errorMessage)
                    } else {
                        it
                    }
                }
                failureOf(error)
            }
        }
    }

    suspend fun removeItem(productId: String): Result<Unit, Throwable> {

        val isNotSelected = selectedItems.value.none { it.request.product.productId == productId }
        // An unknown product fails at once, with no network call.
        if (isNotSelected) return Result.Failure(ProductNotRequestedException())

        // The single item must be the one being removed (checked above), so the state is cleared
        // locally without asking the server for a summary.
        if (selectedItems.value.size == 1) {
            selectedItemsState.value = emptyList()
            summaryState.value = null

            return Result.Success(Unit)
        }
        // Keeps the order of the remaining items so the server receives them as before.
        val remainedSelectedItems = selectedItems.value.map { it.request }.filter { it.product.productId != productId }
        val result = submitItems(remainedSelectedItems)

        return when (result) {
            is Result.Success -> successOf(Unit)
            is Result.Failure -> result
        }
    }

    /**
     * Precondition: config loaded. If not, getConfig throws instead of returning a Failure.
     */
    private suspend fun submitItems(requests: Collection<SelectRefundItemRequest>): Result<UpdateSummaryResponse, Throwable> {
        val deliveryDate = getConfig().deliveryDate
        val result = api.fetchRefundSummary(requests, deliveryDate)

        // A failed call leaves summary and selected items unchanged.
        if (result is Result.Success) {
            // The response's first component is the summary, and its second is the server's list
            // of selected items.
            val (summary, selectedItems) = result.data
            summaryState.value = summary
            selectedItemsState.value = selectedItems
        }

        return result
    }

    companion object {
        /** Stability flags of this class as the compiled Java readers take them (it holds its own state flows). */
        const val NETWORK_FLAGS = 8
    }
}
