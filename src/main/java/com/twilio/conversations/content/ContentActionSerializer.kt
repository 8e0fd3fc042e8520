/*
 * Turns a JSON object into a ContentData.Action by reading its "type" field and decoding the
 * object with the shared json instance into Reply, Url or Phone. Each of these gets the whole
 * object's JSON text as rawData. A missing or unknown type gives Other, which holds only that
 * text. Encoding is not supported and throws.
 */
package com.twilio.conversations.content

import com.twilio.util.json
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonPrimitive

object ContentActionSerializer : KSerializer<ContentData.Action> {
    /**
     * The descriptor is JsonObject's, so the format hands over an arbitrary JSON object instead of
     * a fixed set of fields.
     */
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    // Only deserialization is supported.
    override fun serialize(encoder: Encoder, value: ContentData.Action): Nothing = error("Never used")

    override fun deserialize(decoder: Decoder): ContentData.Action {
        val jsonObject = decoder.decodeSerializableValue(JsonObject.serializer())

        // jsonPrimitive throws if "type" is an object or array. A decoding failure inside a branch
        // propagates to the caller.
        return when (jsonObject["type"]?.jsonPrimitive?.content) {
            "QUICK_REPLY" ->
                json.decodeFromJsonElement<ContentData.Action.Reply>(jsonObject)
                    .copy(rawData = jsonObject.toString())
            "URL" ->
                json.decodeFromJsonElement<ContentData.Action.Url>(jsonObject)
                    .copy(rawData = jsonObject.toString())
            "PHONE_NUMBER" ->
                json.decodeFromJsonElement<ContentData.Action.Phone>(jsonObject)
                    .copy(rawData = jsonObject.toString())
            else -> ContentData.Action.Other(jsonObject.toString())
        }
    }
}
