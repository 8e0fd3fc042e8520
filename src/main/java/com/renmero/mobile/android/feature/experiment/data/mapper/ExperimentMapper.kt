/*
 * Converts experiments between the network DTO, the domain model and the Room entity, and builds
 * the request body from an id and a properties map. Variables move between JSON trees and plain
 * Kotlin values: JSON is read back through jsonElementToValue, and maps are written through
 * toJsonElement. Reading picks the narrowest type, so a round trip through the entity can change
 * types. For example, a Float 1.5f comes back as the Double 1.5, and a Long 5L comes back as the
 * Int 5.
 */
package com.renmero.mobile.android.feature.experiment.data.mapper

import com.renmero.mobile.android.feature.experiment.data.local.entity.ExperimentEntity
import com.renmero.mobile.android.feature.experiment.data.network.dto.AllExperimentsRequestBodyDto
import com.renmero.mobile.android.feature.experiment.data.network.dto.ExperimentDto
import com.renmero.mobile.android.lib.experiment.domain.model.Experiment
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

internal class ExperimentMapper @Inject constructor() {

    fun networkDtoToDomain(
        dto: ExperimentDto,
        key: String,
    ): Experiment {
        val variables = dto.variables.jsonObjectToMap()

        return Experiment(
            key = key,
            enabled = dto.enabled ?: false,
            variation = dto.variation,
            variables = variables,
        )
    }

    fun domainToEntity(domain: Experiment): ExperimentEntity {
        return ExperimentEntity(
            key = domain.key,
            enabled = domain.enabled,
            variation = domain.variation,
            variablesJson = domain.variables.toJsonObject().toString(),
        )
    }

    fun entityToDomain(entity: ExperimentEntity): Experiment {
        // Throws if the stored string is not valid JSON or is not a JSON object.
        val variablesJson = Json.parseToJsonElement(entity.variablesJson).jsonObject
        val variables = variablesJson.jsonObjectToMap()

        return Experiment(
            key = entity.key,
            enabled = entity.enabled,
            variation = entity.variation,
            variables = variables,
        )
    }

    fun toNetworkDto(id: String, properties: Map<String, Any?>): AllExperimentsRequestBodyDto {
        return AllExperimentsRequestBodyDto(id, properties.toJsonObject())
    }

    fun JsonElement.jsonElementToValue(): Any? {
        return when (this) {
            is JsonPrimitive -> primitiveToValue()
            is JsonObject -> jsonObjectToMap()
            is JsonArray -> map { item ->
                item.jsonElementToValue()
            }
        }
    }

    /**
     * The order of the checks sets the result type. A quoted "true" stays a String because
     * isString is checked first. For unquoted values, 5 becomes Int, 3000000000 is too large for
     * intOrNull and becomes Long, and 1.5 becomes Double.
     */
    fun JsonPrimitive.primitiveToValue(): Any? = when {
        this is JsonNull -> null
        isString -> content
        booleanOrNull != null -> boolean
        intOrNull != null -> int
        longOrNull != null -> long
        doubleOrNull != null -> double
        else -> content
    }

    /**
     * Nested objects become nested maps and arrays become lists, with recursion through
     * jsonElementToValue.
     */
    fun JsonObject.jsonObjectToMap(): Map<String, Any?> = mapValues { (_, value) ->
        value.jsonElementToValue()
    }

    fun Map<String, Any?>.toJsonObject(): JsonObject = buildJsonObject {
        forEach { (key, value) ->
            put(key, value.toJsonElement())
        }
    }

    /**
     * Types not listed here, such as Short or Char, throw IllegalArgumentException. Any Iterable,
     * including a Set, becomes a JSON array and is read back as a List.
     */
    fun Any?.toJsonElement(): JsonElement = when (this) {
        null -> JsonNull
        is String -> JsonPrimitive(this)
        is Int -> JsonPrimitive(this)
        is Long -> JsonPrimitive(this)
        is Double -> JsonPrimitive(this)
        is Float -> JsonPrimitive(this)
        is Boolean -> JsonPrimitive(this)
        is Map<*, *> -> {
            // Each key must be a String; any other key type throws IllegalArgumentException.
            val stringKeyMap = this
                .mapKeys { (key, _) ->
                    (key as? String) ?: throw IllegalArgumentException("Unsupported map key type: ${key?.javaClass}")
                }
            stringKeyMap.toJsonObject()
        }
        is Iterable<*> -> JsonArray(map { it.toJsonElement() })
        else -> throw IllegalArgumentException("Unsupported value type: ${this::class}")
    }
}
