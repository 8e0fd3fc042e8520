/*
 * Builds UnavailableItemsViewModel from a SavedStateHandle and a tracker that records each call as
 * a string. It checks that construction tracks the summary and the items only when a merged order
 * id is present. It also checks that the view-order-details click is tracked and queues a Close
 * action that can be read only once.
 */
package com.renmero.mobile.android.feature.basket.ui.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.feature.basket.analytics.CartUnavailableTracker
import com.renmero.mobile.android.feature.basket.ui.BasketViewModelProvider
import com.renmero.mobile.android.feature.basket.ui.mapper.UnavailableItemMapper
import com.renmero.mobile.android.feature.basket.ui.model.BasketDialogAction
import com.renmero.mobile.android.lib.basket.ui.unavailable.UnavailableItemUIModel
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.core.basket.domain.model.CartUnavailableItem
import com.renmero.mobile.core.basket.domain.model.EditOrderStatus
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The unavailable-items dialog's view model: tracking needs the merged order id, and each button
 * queues its dialog action once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnavailableItemsViewModelTest {

    /**
     * This list is shared by every view model made in one test, so assertions read the whole call
     * history in order.
     */
    private val tracked = mutableListOf<String>()

    private val tracker = object : CartUnavailableTracker {
        override fun trackOrderDetailsOpened() { tracked += "details" }
        override fun trackUnableToAddImpression(itemUIModel: UnavailableItemUIModel) { tracked += "impression" }
        // Each entry carries the id the call received, so the assertions also check which id
        // reached each call.
        override fun trackUnavailableItems(mergedOrderId: String, unavailableItems: Array<CartUnavailableItem>) { tracked += "items:$mergedOrderId" }
        override fun trackUnavailableItemsSummary(orderId: String, unavailableItems: Array<CartUnavailableItem>) { tracked += "summary:$orderId" }
    }

    /**
     * mergedOrderId goes into the saved state beside a fixed edit-order status and an empty item
     * array; tracking happens during construction, as the first test shows.
     */
    private fun viewModel(mergedOrderId: String?) = UnavailableItemsViewModel(
        BasketViewModelProvider(),
        UnavailableItemMapper(null, null, null, null),
        SavedStateHandle(
            mapOf("editOrderStatus" to EditOrderStatus.WITH_CONFLICTS, "mergedOrderId" to mergedOrderId, "items" to arrayOf<CartUnavailableItem>()),
        ),
        tracker,
        FlowUseCase { MutableStateFlow(false) },
    )

    @Test
    fun `tracks the items only with a merged order id`() {
        // The null case runs first, so its empty history is checked before the second view model
        // adds entries.
        viewModel(null)
        assertEquals(emptyList<String>(), tracked)
        viewModel("order-1")
        // The summary call comes before the items call, and both receive the same id.
        assertEquals(listOf("summary:order-1", "items:order-1"), tracked)
    }

    @Test
    fun `view order details is tracked and closes once`() {
        val viewModel = viewModel("order-1")
        viewModel.onViewOrderDetailsClick()
        // last() skips the two entries written during construction.
        assertEquals("details", tracked.last())
        assertEquals(BasketDialogAction.Close.INSTANCE, viewModel.actionState.value.getContentIfNotHandled())
        // The first read consumes the event, so a second read gives null and the dialog cannot be
        // closed twice by one click.
        assertEquals(null, viewModel.actionState.value.getContentIfNotHandled())
    }
}
