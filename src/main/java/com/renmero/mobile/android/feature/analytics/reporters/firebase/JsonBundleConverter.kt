/*
 * Recursion through toBundle handles nested objects at any depth. toPrimitive narrows each scalar
 * to the most specific Kotlin type before bundleOf assembles the key/value pairs into the Bundle.
 */
package com.renmero.mobile.android.feature.analytics.reporters.firebase

import android.os.Bundle
import androidx.core.os.bundleOf
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

/**
 * Converts a [JsonObject] into a Firebase-ready [Bundle].
 *
 * Each key is paired with a primitive, a comma-joined string, a list of nested bundles, or a
 * nested bundle; the "classType" key and empty arrays are skipped.
 */
internal object JsonBundleConverter {

    fun toBundle(json: JsonObject): Bundle {
        val result = json.mapNotNull { (key, jsonElement) ->
            if (key == "classType") return@mapNotNull null

            when (jsonElement) {
                is JsonPrimitive -> key to jsonElement.toPrimitive()
                is JsonArray -> {
                    val array = jsonElement.jsonArray
                    if (array.isEmpty()) return@mapNotNull null
                    // Only arrays made entirely of objects become bundle lists. A single primitive
                    // in the mix turns the whole array into a string, so [1,"a",true] becomes
                    // "1,a,true".
                    array.takeIf { it.all { item -> item is JsonObject } }
                        ?.map { jsonElement -> toBundle(jsonElement as JsonObject) }
                        ?.let { key to ArrayList(it) }
                        ?: (key to array.joinToString(",", transform = { it.elementToText() }))
                }

                is JsonObject -> key to toBundle(jsonElement)
            }
        }.toTypedArray()

        return bundleOf(*result)
    }

    private fun JsonElement.elementToText(): CharSequence =
        if (this is JsonPrimitive) {
            content
            // for double quote handling
        } else {
            this.toString()
        }

    private fun JsonPrimitive.toPrimitive(): Any? =
        when {
            // Strings are checked first, so the JSON string "true" stays a String rather than
            // becoming a Boolean.
            isString -> content

            booleanOrNull != null -> boolean

            // Whole numbers within Int range become Int, such as 42, while larger ones such as
            // 3000000000 stay Long.
            longOrNull != null -> long.let { if (it in Int.MIN_VALUE..Int.MAX_VALUE) it.toInt() else it }

            // Non-integral numbers such as 1.5 become Double, and JSON null falls past every
            // branch and yields its content text "null".
            doubleOrNull != null -> double

            else -> content
        }
}
