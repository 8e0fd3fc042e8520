/*
 * Serializes an AnalyticsEvent2 through a WebAnalyticsConfig that can only turn an object into
 * JSON, then parses the text back to check field names and values. The event's data sits under
 * pageAttributesEvent. It holds the event's own id, the page view id, and one entry per parameter
 * with the parameter's key name and its list of values.
 */
package com.renmero.mobile.android.core.analytics.events

import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.UUID

class AnalyticsEvent2Test {

    /**
     * getSerializer and getHttpClient throw, so the test fails if serialize asks for either of
     * them.
     */
    private val config = object : WebAnalyticsConfig {
        override fun getSerializer() = throw UnsupportedOperationException()
        override fun getHttpClient() = throw UnsupportedOperationException()
        override fun getEndpoint() = ""

        // The serializer arrives as KSerializer<*>; the unchecked cast to KSerializer<Any> is what
        // lets encodeToString accept the object.
        @Suppress("UNCHECKED_CAST")
        override fun serializeToJson(`object`: Any, webSerializer: KSerializer<*>): String =
            Json.encodeToString(webSerializer as KSerializer<Any>, `object`)
    }

    @Test
    fun pageAttributesAreSentUnderTheLowercasedPageViewId() {
        val pageViewId = UUID.fromString("AAAAAAAA-0000-0000-0000-000000000002")
        val event = AnalyticsEvent2(
            pageViewId,
            listOf(
                AnalyticsEvent2.EventParameter(
                    AnalyticsEvent2.EventParameter.EventParameterKey.IS_EXTERNAL_PAYMENT,
                    listOf("true"),
                ),
            ),
        )
        event.eventId = UUID.fromString("BBBBBBBB-0000-0000-0000-000000000003")

        // Each !! makes a missing key fail the test with a NullPointerException instead of a wrong
        // value.
        val data = Json.parseToJsonElement(event.serialize(config)).jsonObject["pageAttributesEvent"]!!.jsonObject

        // Both ids come out lower-cased although they were built from upper-case text, because
        // UUID.toString prints lower case.
        assertEquals("bbbbbbbb-0000-0000-0000-000000000003", data["id"]!!.jsonPrimitive.content)
        assertEquals("aaaaaaaa-0000-0000-0000-000000000002", data["pageViewId"]!!.jsonPrimitive.content)
        val attribute = data["pageAttributes"]!!.jsonArray.single().jsonObject
        assertEquals("IS_EXTERNAL_PAYMENT", attribute["pageAttributeType"]!!.jsonPrimitive.content)
        assertEquals("true", attribute["pageAttributeValues"]!!.jsonArray.single().jsonPrimitive.content)
        // sessionId is the page view id that was passed to the constructor.
        assertEquals(pageViewId, event.sessionId)
    }
}
