/*
 * Gives QuickAddPageViewReporter a PageViewEventReporterHelper that always returns one fixed page
 * view id and collects every event the reporter creates. Each test then reads the PageEvent inside
 * the last QuickAddPageEvent and checks its page view id, type name or attributes.
 */
package com.renmero.mobile.android.lib.quickadd.domain.analytics

import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.ui.CounterState
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test

class QuickAddPageViewReporterTest {

    private val pageViewId = UUID.randomUUID()
    private val reported = mutableListOf<Event>()
    private val reporter = QuickAddPageViewReporter(
        object : PageViewEventReporterHelper {
            override fun currentPageViewId(): UUID = pageViewId

            override fun createPageViewId(initialEvent: com.renmero.mobile.android.core.analytics.events.PageViewEvent): UUID = TODO("not used here")
            override fun reportEvent(createEvent: (UUID) -> Event?) {
                // Runs the reporter's event factory with the fixed id; a null event is dropped,
                // not collected.
                createEvent(pageViewId)?.let(reported::add)
            }
        },
    )

    /**
     * Fails with a cast error if the last event is not a QuickAddPageEvent, and throws if nothing
     * was reported.
     */
    private fun lastPageEvent(): PageEvent = (reported.last() as QuickAddPageEvent).pageEvent

    @Test
    fun theQuickAddEventsReachTheHelperUnderThePageView() {
        reporter.reportFailure("p1", QuickAddFailureReason.PAYMENT_NOT_CREATED)

        val event = lastPageEvent()
        assertEquals(pageViewId, event.pageViewId)
        assertEquals("QUICK_ADD_FAILURE_MODAL", event.type.name)
        // The comparison includes order: failureReason comes first as the enum's name, then
        // productid.
        assertEquals(listOf("failureReason" to "PAYMENT_NOT_CREATED", "productid" to "p1"), event.attributes.map { it.key to it.value })
    }

    @Test
    fun theUnavailableReasonIsTheCounterStateElseTheErrorClass() {
        reporter.reportAddToOrderClick("p1", "0", "1", "o1", CounterState.OutOfStock, IllegalStateException())
        // With an out-of-stock counter, the counter state is reported and the exception is
        // ignored.
        assertEquals("OUT_OF_STOCK", lastPageEvent().attributes.first { it.key == "unavailableReason" }.value)

        reporter.reportAddToOrderClick("p1", "0", "1", "o1", CounterState.Add, IllegalStateException())
        // With a counter state that is not unavailable, the reason falls back to the exception's
        // simple class name.
        assertEquals("IllegalStateException", lastPageEvent().attributes.first { it.key == "unavailableReason" }.value)
    }

    @Test
    fun theSuccessfulModalCountsTheQuantityAndTheDistinctProductsAsTheSheetsPassThem() {
        // As the quick-add sheet passes them for a completed order: one product, three of it.
        reporter.reportQuickAddShown("p1", "c1", "3", "1", "o1")

        val attributes = lastPageEvent().attributes.associate { it.key to it.value }
        // The third and fourth string arguments become productCount and distinctProductCount, in
        // that order.
        assertEquals("3", attributes["productCount"])
        assertEquals("1", attributes["distinctProductCount"])
    }
}
