/*
 * Checks that MultipleReporterAnalyticsManager sends each event and each old-style page view to
 * every reporter in its set, in the order of the calls. It also checks that track returns the
 * event's own id as a UUID. A recording reporter keeps every argument it receives so the test can
 * compare them afterwards.
 */
package com.renmero.mobile.android.analytics

import com.renmero.mobile.android.analytics.reporters.AnalyticsReporter
import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.service.analytics.Event
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test

class MultipleReporterAnalyticsManagerTest {

    /**
     * Both report methods append to the same list, so the list shows the order in which the
     * manager reached this reporter across both kinds of event.
     */
    private class RecordingReporter : AnalyticsReporter {
        val events = mutableListOf<Any>()
        override fun reportOldPageView(event: OldPageViewEvent) { events += event }
        override fun reportEvent(event: Event) { events += event }
    }

    @Test
    fun everyReporterGetsTheEventAndTheIdReturnedIsTheEventsOwn() {
        val first = RecordingReporter()
        val second = RecordingReporter()
        val manager = MultipleReporterAnalyticsManager(setOf(first, second))
        val event = object : Event() {}
        val pageView = OldPageViewEvent(PageId.values().first())

        val id = manager.track(event)
        manager.trackPageView(pageView)

        // eventId is a string, so it is parsed here; the UUID that track returned must equal it.
        assertEquals(UUID.fromString(event.eventId), id)
        assertEquals(listOf(event, pageView), first.events)
        assertEquals(listOf(event, pageView), second.events)
    }
}
