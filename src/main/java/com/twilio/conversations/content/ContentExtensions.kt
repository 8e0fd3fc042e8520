/*
 * Maps a JSON object to the ContentData subtype named by dataType, decoding it with the shared
 * json instance. The object's own JSON text is kept as rawData.
 */
package com.twilio.conversations.content

import com.twilio.util.json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

fun JsonObject.toContentData(dataType: String): ContentData {
    // dataType must match one of these strings exactly. Any other value skips decoding and gives
    // ContentDataRaw with the text alone, while a malformed object under a known type throws.
    return when (dataType) {
        "twilio/call-to-action" ->
            json.decodeFromJsonElement<ContentData.CallToAction>(this).copy(rawData = toString())
        "twilio/card" -> json.decodeFromJsonElement<ContentData.DataCard>(this).copy(rawData = toString())
        "twilio/text" -> json.decodeFromJsonElement<ContentData.Text>(this).copy(rawData = toString())
        "twilio/list-picker" -> json.decodeFromJsonElement<ContentData.ListPicker>(this).copy(rawData = toString())
        "twilio/quick-reply" -> json.decodeFromJsonElement<ContentData.QuickReply>(this).copy(rawData = toString())
        "twilio/media" -> json.decodeFromJsonElement<ContentData.Media>(this).copy(rawData = toString())
        "twilio/location" -> json.decodeFromJsonElement<ContentData.Location>(this).copy(rawData = toString())
        else -> ContentData.ContentDataRaw(toString())
    }
}
