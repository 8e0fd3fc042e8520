/*
 * Checks how content JSON is decoded. toContentData picks a ContentData subclass from a type
 * string and falls back to ContentDataRaw for unknown types. ContentActionSerializer picks an
 * action subclass from the object's "type" field and falls back to Other. Every case keeps the
 * source object's JSON text, compared against JsonObject.toString of the same input.
 */
package com.twilio.conversations.content

import com.twilio.util.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Test

class ContentDecodingTest {
    private fun obj(text: String): JsonObject = Json.parseToJsonElement(text).jsonObject

    @Test
    fun contentIsDecodedByTypeAndKeepsItsJson() {
        val source = obj("""{"body":"hello"}""")

        // The expected value is source.toString(), so decoding keeps the JSON as kotlinx
        // re-serializes it, not the literal input text.
        assertEquals(ContentData.Text(source.toString()), source.toContentData("twilio/text"))
        assertEquals(ContentData.Media(source.toString()), source.toContentData("twilio/media"))
        assertEquals(ContentData.ContentDataRaw(source.toString()), source.toContentData("twilio/unknown"))
    }

    @Test
    fun actionsAreDecodedByTheirTypeFieldAndUnknownOnesKeptRaw() {
        // Uses the shared json instance from com.twilio.util, so the test covers its
        // configuration.
        fun action(text: String) = json.decodeFromString(ContentActionSerializer, text)

        val reply = """{"type":"QUICK_REPLY","title":"yes"}"""
        assertEquals(ContentData.Action.Reply(obj(reply).toString()), action(reply))
        val url = """{"type":"URL","url":"https://example.invalid"}"""
        assertEquals(ContentData.Action.Url(obj(url).toString()), action(url))
        val phone = """{"type":"PHONE_NUMBER"}"""
        assertEquals(ContentData.Action.Phone(obj(phone).toString()), action(phone))
        val other = """{"type":"SOMETHING_ELSE"}"""
        assertEquals(ContentData.Action.Other(obj(other).toString()), action(other))
        // An object with no "type" field at all also becomes Other, not an error.
        val untyped = """{"title":"no type"}"""
        assertEquals(ContentData.Action.Other(obj(untyped).toString()), action(untyped))
    }
}
