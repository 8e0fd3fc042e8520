/*
 * Checks the JSON the page attributes mapper writes. The map helper builds a mapper from plain
 * Gson and a supplier of common event data with the given session id. It then maps one event
 * carrying a BASKET_ID attribute with two values and returns the pageAttributesEvent object. The
 * tests cover the filled fields, the JSON with no session, and a different event type.
 */
package com.renmero.mobile.android.service.analytics.mapper

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.renmero.mobile.android.core.service.analytics.AnalyticsSessionId
import com.renmero.mobile.android.service.analytics.CommonEventData
import com.renmero.mobile.android.service.analytics.events.PageAttributeEvent
import com.renmero.mobile.android.service.analytics.events.PageAttributesEvent
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import java.util.UUID

class PageAttributesEventWebAnalyticsMapperTest {

    private val pageViewId = UUID.fromString("0A1B2C3D-0000-0000-0000-00000000ABCD")
    private val event = PageAttributesEvent(
        pageViewId,
        listOf(PageAttributesEvent.Attribute(PageAttributesEvent.Attribute.Type.BASKET_ID, listOf("b-1", "b-2"))),
    )

    /**
     * Passing null checks the case where the common data has no session, in which case no
     * sessionId key appears.
     */
    private fun map(sessionId: AnalyticsSessionId?): com.google.gson.JsonObject {
        // The lambda supplies the common event data the mapper adds to each event; here its time
        // is the epoch.
        val mapper = PageAttributesEventWebAnalyticsMapper(Gson()) { CommonEventData(sessionId, DateTime(0L)) }
        return JsonParser.parseString(mapper.map(event)).asJsonObject.getAsJsonObject("pageAttributesEvent")
    }

    @Test
    fun writesTheEventIdSessionLowercasedPageViewIdAndAttributes() {
        val data = map(AnalyticsSessionId("session-1"))

        assertEquals(event.eventId, data.get("id").asString)
        assertEquals("session-1", data.get("sessionId").asString)
        // The id was parsed from upper-case hex, but the JSON holds the lower-case form.
        assertEquals("0a1b2c3d-0000-0000-0000-00000000abcd", data.get("pageViewId").asString)
        val attribute = data.getAsJsonArray("pageAttributes")[0].asJsonObject
        assertEquals("BASKET_ID", attribute.get("pageAttributeType").asString)
        // The values keep their list order, b-1 before b-2.
        assertEquals(listOf("b-1", "b-2"), attribute.getAsJsonArray("pageAttributeValues").map { it.asString })
    }

    @Test
    fun leavesTheSessionOutWhenThereIsNone() {
        assertFalse(map(null).has("sessionId"))
    }

    @Test
    fun rejectsAnyOtherEvent() {
        val mapper = PageAttributesEventWebAnalyticsMapper(Gson()) { CommonEventData(null, DateTime(0L)) }
        assertThrows(IllegalArgumentException::class.java) {
            // PageAttributeEvent, singular and with a set, is a different class from
            // PageAttributesEvent, so the mapper refuses it.
            mapper.map(PageAttributeEvent(pageViewId, emptySet()))
        }
    }
}
