/*
 * Converts claim maps to a kotlinx JsonObject and pulls the token out of the sign response. It
 * accepts Strings, Ints, Longs, Booleans and string-keyed nested maps, converting nested maps
 * recursively; any other value throws IllegalStateException.
 */
package com.renmero.mobile.android.feature.ccai.data

import javax.inject.Inject
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

class JsonMapper @Inject constructor() {

    fun toJsonObject(map: Map<String, Any>): JsonObject = mapToJsonObject(map)

    fun extractToken(dto: CcaiSignResponseDto): String = dto.token

    private fun throwUnsupportedType(key: Any, value: Any): Nothing {
        throw IllegalStateException("Unsupported type for $key: ${value::class}")
    }

    private fun mapToJsonObject(map: Map<String, Any>): JsonObject = buildJsonObject {
        map.forEach { (key, value) ->
            when (value) {
                is String -> put(key, JsonPrimitive(value))

                is Int,
                is Long,
                -> put(key, JsonPrimitive(value as Number))

                is Boolean -> put(key, JsonPrimitive(value))

                is Map<*, *> -> {
                    val nestedMap = LinkedHashMap<String, Any>()
                    for ((nestedKey, nestedValue) in value) {
                        if (nestedKey is String) {
                            // A null nested value fails here with NullPointerException.
                            nestedMap[nestedKey] = nestedValue!!
                        } else {
                            throwUnsupportedType(key, value)
                        }
                        // Runs once per entry and each put replaces the last, so the final object
                        // holds every entry; an empty nested map adds no key at all.
                        put(key, mapToJsonObject(nestedMap))
                    }
                }

                else -> throwUnsupportedType(key, value)
            }
        }
    }
}
