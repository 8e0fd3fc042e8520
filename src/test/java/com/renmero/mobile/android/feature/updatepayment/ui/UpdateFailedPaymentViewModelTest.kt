/*
 * Builds UpdateFailedPaymentViewModel from an empty SavedStateHandle, an EventIdProvider that
 * records every event passed to createEventId, and a mapper that returns a PaymentModel of the
 * given order refs. The test reads the state and the recorded events before and after
 * onUpdatePaymentClicked.
 */
package com.renmero.mobile.android.feature.updatepayment.ui

import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.feature.updatepayment.analytics.events.FailedPaymentsWarningModalEvent
import com.renmero.mobile.android.feature.updatepayment.analytics.events.FailedPaymentsWarningModalUpdatePaymentDetailsButtonClickedEvent
import com.renmero.mobile.android.feature.updatepayment.ui.UpdateFailedPaymentViewModel.PaymentTarget
import com.renmero.mobile.android.feature.updatepayment.ui.model.PaymentModel
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The failed payments dialog's view model: where "update payment" leads, and what it reports. */
class UpdateFailedPaymentViewModelTest {

    /**
     * Lives on the test instance, and lists events in the order the view model asks for ids.
     */
    private val events = mutableListOf<AnalyticsEvent>()
    private val analytics = object : EventIdProvider {
        override fun createEventId(initialEvent: AnalyticsEvent): UUID {
            events += initialEvent
            return UUID.randomUUID()
        }
    }

    private fun viewModel(vararg refs: String) = UpdateFailedPaymentViewModel(
        SavedStateHandle(),
        analytics,
        object : UpdatePaymentStateMapper {
            // The mapper ignores the handle and returns the refs with a fixed UUID.
            override fun toState(savedStateHandle: SavedStateHandle) = PaymentModel(arrayOf(*refs), UUID(0, 1))
        },
    )

    @Test
    fun oneFailedOrderLeadsToItsPaymentUpdateAndNothingIsSentBeforeTheClick() {
        val viewModel = viewModel("order-1")
        // Before any click there is no content to handle, yet construction alone has recorded
        // exactly one FailedPaymentsWarningModalEvent.
        assertNull(viewModel.state.value.getContentIfNotHandled())
        assertTrue(events.single() is FailedPaymentsWarningModalEvent)

        viewModel.onUpdatePaymentClicked()

        // With a single ref, the click targets UpdateFailedPayment for "order-1", and the click
        // event is the last one recorded.
        assertEquals(PaymentTarget.UpdateFailedPayment("order-1"), viewModel.state.value.getContentIfNotHandled())
        assertTrue(events.last() is FailedPaymentsWarningModalUpdatePaymentDetailsButtonClickedEvent)
    }
}
