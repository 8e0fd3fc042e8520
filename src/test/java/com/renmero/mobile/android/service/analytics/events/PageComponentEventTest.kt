/*
 * Checks how a page component event is written for web analytics. The test builds one event with a
 * single wallet-item impression component carrying two fields, turns it into JSON through stub
 * reporter services backed by Gson, and reads the pageComponentEvent object back. A second test
 * checks that the mapper returns the same JSON the event makes itself, and that it throws
 * IllegalArgumentException for a page attributes event. JUnit creates a new test instance for each
 * test, so each test gets its own services object and event.
 */
package com.renmero.mobile.android.service.analytics.events

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.renmero.mobile.android.core.service.analytics.AnalyticsSessionId
import com.renmero.mobile.android.service.analytics.CommonEventData
import com.renmero.mobile.android.service.analytics.mapper.PageComponentEventWebAnalyticsMapper
import com.renmero.mobile.android.service.analytics.reporters.web.WebReporterServices
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.UUID

class PageComponentEventTest {

    /**
     * Each DateTime is written as its toString text, so the timestamp in the common event data
     * comes out as one JSON string rather than as Gson's field-by-field form.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(DateTime::class.java, JsonSerializer<DateTime> { src, _, _ -> JsonPrimitive(src.toString()) })
        .create()

    private val services = object : WebReporterServices {
        // The session id "session-1" is the value the JSON's sessionId must carry. DateTime(0L) is
        // the epoch.
        override val commonEventData = CommonEventData(AnalyticsSessionId("session-1"), DateTime(0L))
        override fun toJson(value: Any): String = gson.toJson(value)
    }

    /**
     * The id is parsed from upper-case hex. UUID.toString writes lower case, which is the form the
     * test expects for pageViewId.
     */
    private val pageViewId = UUID.fromString("0A1B2C3D-0000-0000-0000-00000000000F")

    private val event = PageComponentEvent(
        pageViewId,
        listOf(
            PageComponentEvent.PageComponent(
                PageComponentEvent.PageComponent.Type.WALLET_ITEM_IMPRESSION,
                listOf(
                    PageComponentEvent.PageComponent.Field(PageComponentEvent.PageComponent.Field.Type.IS_DEFAULT, "true"),
                    PageComponentEvent.PageComponent.Field(PageComponentEvent.PageComponent.Field.Type.WALLET_ITEM_ID, "42"),
                ),
            ),
        ),
    )

    @Test
    fun webJsonCarriesIdsSessionAndComponentsAsNameValueFields() {
        // The top-level JSON object wraps the payload under "pageComponentEvent".
        val data = JsonParser.parseString(event.toWebEvent(services)).asJsonObject.getAsJsonObject("pageComponentEvent")

        assertEquals(event.eventId, data.get("id").asString)
        assertEquals("session-1", data.get("sessionId").asString)
        assertEquals("0a1b2c3d-0000-0000-0000-00000000000f", data.get("pageViewId").asString)
        val component = data.getAsJsonArray("pageComponents").single().asJsonObject
        assertEquals("WALLET_ITEM_IMPRESSION", component.get("type").asString)
        // The fields become name/value pairs in array order, so the comparison also checks that
        // their order is kept.
        val fields = component.getAsJsonArray("fields").map { it.asJsonObject.get("name").asString to it.asJsonObject.get("value").asString }
        assertEquals(listOf("IS_DEFAULT" to "true", "WALLET_ITEM_ID" to "42"), fields)
    }

    @Test
    fun mapperGivesTheEventsOwnJsonAndRejectsOtherEvents() {
        val mapper = PageComponentEventWebAnalyticsMapper(services)

        assertEquals(event.toWebAnalyticsJson(services), mapper.map(event))
        // runCatching keeps the thrown exception, so its type can be checked without failing the
        // test on the throw.
        val failure = runCatching { mapper.map(PageAttributesEvent(pageViewId, emptyList())) }.exceptionOrNull()
        assertTrue(failure is IllegalArgumentException)
    }
}
