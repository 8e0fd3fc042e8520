package com.renmero.mobile.android.lib.product.ui

import androidx.lifecycle.LiveData
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.lib.product.ui.model.ProductId
import kotlinx.coroutines.CoroutineScope

/**
 * Loads and hides the alternatives of an unavailable product for a list view model; the events
 * tell the screen to scroll to the alternatives or to show an error.
 */
interface IAlternativesViewModelDelegate {
    val alternatives: LiveData<Event<ProductAlternativesEvent>>

    fun showAlternatives(
        productId: ProductId,
        slot: BookedSlot?,
        coroutineScope: CoroutineScope,
        onLoading: () -> Unit,
        onError: () -> Unit,
        onAlternatives: (List<ProductItem>) -> Unit,
    )

    fun hideAlternatives(onHidden: () -> Unit)

    fun hasAlternatives(productId: ProductId): Boolean

    fun onAlternativesNotRelevant(productId: ProductId)

    sealed class ProductAlternativesEvent {
        data object ScrollToAlternatives : ProductAlternativesEvent()

        data class Error(val message: String) : ProductAlternativesEvent()
    }
}
