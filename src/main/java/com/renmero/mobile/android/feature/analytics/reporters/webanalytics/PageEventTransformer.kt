/*
 * Reshapes a decoded event payload before it is serialized. For "pageEvent", the
 * pageEventAttributes object becomes an array of {type, value} entries. For "pageComponentEvent",
 * each component's fields object becomes an array of {name, value} entries. Every other event type
 * passes through unchanged.
 */
package com.renmero.mobile.android.feature.analytics.reporters.webanalytics

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

object PageEventTransformer {

    private fun transformPageComponents(data: Map<String, JsonElement>): Map<String, JsonElement> {
        // If pageComponents is absent or not an array, the payload is returned untouched.
        val pageComponents = data["pageComponents"] as? JsonArray ?: return data

        // Map plus a pair replaces only that key, so all other payload entries are kept.
        return data + ("pageComponents" to JsonArray(pageComponents.map { component ->
            component.jsonObject.let {
                JsonObject(it + ("fields" to it["fields"].transform("name")))
            }
        }))
    }

    private fun transformPageEventAttributes(data: Map<String, JsonElement>): Map<String, JsonElement> {
        // Unlike components, this key is always written, so a missing attribute map becomes an
        // empty array.
        return data + ("pageEventAttributes" to data["pageEventAttributes"].transform("type"))
    }

    fun applyEventTransform(eventType: String, payload: Map<String, JsonElement>): Map<String, JsonElement> =
        when (eventType) {
            "pageEvent" -> transformPageEventAttributes(payload)
            "pageComponentEvent" -> transformPageComponents(payload)
            else -> payload
        }

    /**
     * Example: {"color":"red"} with nameKey "type" becomes [{"type":"color","value":"red"}]; an
     * existing array is kept as is, and null or a primitive becomes an empty array.
     */
    private fun JsonElement?.transform(nameKey: String): JsonArray =
        when (this) {
            is JsonObject -> JsonArray(map { (name, value) ->
                buildJsonObject {
                    put(nameKey, name)
                    put("value", value)
                }
            })
            is JsonArray -> this
            else -> JsonArray(emptyList())
        }
}
