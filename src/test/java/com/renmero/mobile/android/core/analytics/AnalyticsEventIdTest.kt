/*
 * Checks the event id rules through PageEvent. The id can be set once; setting it a second time
 * throws IllegalStateException and keeps the first value. Reading it while unset throws.
 * eventIdString gives the lower-case UUID, or the text null when no id is set. Building a
 * PageEvent from another event copies that event's id and takes the given page view id as its
 * sessionId.
 */
package com.renmero.mobile.android.core.analytics

import com.renmero.mobile.android.core.analytics.events.PageEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.UUID

class AnalyticsEventIdTest {

    private fun event() = PageEvent(UUID.randomUUID(), PageEvent.Type("NAME", "description"))

    @Test
    fun eventIdIsWriteOnce() {
        val event = event()
        val first = UUID.fromString("AAAAAAAA-0000-0000-0000-000000000001")
        event.eventId = first
        // runCatching turns the failure into a value, so the test can check its type and then
        // confirm that the first id is still there.
        val thrown = runCatching { event.eventId = UUID.randomUUID() }.exceptionOrNull()
        assertTrue(thrown is IllegalStateException)
        assertEquals(first, event.eventId)
        // UUID.toString prints hex digits in lower case, so the upper-case input comes back
        // lower-cased.
        assertEquals("aaaaaaaa-0000-0000-0000-000000000001", event.eventIdString)
    }

    @Test
    fun unsetEventIdFailsOnReadAndPrintsNull() {
        val event = event()
        assertFalse(event.hasEventId())
        assertEquals("null", event.eventIdString)
        assertTrue(runCatching { event.eventId }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun pageEventCopiesTheIdOfTheEventItStandsFor() {
        val source = event().apply { eventId = UUID.randomUUID() }
        val pageViewId = UUID.randomUUID()
        val copy = PageEvent(source, pageViewId, "NAME", "description", emptyList())
        assertEquals(source.eventId, copy.eventId)
        assertEquals(pageViewId, copy.sessionId)
    }
}
