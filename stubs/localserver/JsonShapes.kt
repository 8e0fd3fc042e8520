/*
 * Stand-in server (not the project's own code): JSON building and reading helpers of the stand-in.
 */
package localserver

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.math.BigDecimal

/** Any plain value (String, Number, Boolean, null, Map, List, JsonElement) as JSON. */
fun json(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Enum<*> -> JsonPrimitive(value.name)
    is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to json(it.value) })
    is Iterable<*> -> JsonArray(value.map { json(it) })
    else -> JsonPrimitive(value.toString())
}

fun obj(vararg fields: Pair<String, Any?>): JsonObject = JsonObject(fields.associate { it.first to json(it.second) })

fun arr(items: Iterable<Any?>): JsonArray = JsonArray(items.map { json(it) })

/** Money in the app's MoneySerializer shape. */
fun money(amount: BigDecimal, currency: String = ShopState.CURRENCY): JsonObject =
    obj("amount" to amount.setScale(2).toPlainString(), "currency" to currency)

/**
 * An explicit JSON null counts as absent here and gives Kotlin null, unlike kotlinx's
 * JsonObject.get, which returns JsonNull for it; a receiver that is not an object also gives null.
 */
fun JsonElement.field(name: String): JsonElement? = (this as? JsonObject)?.get(name)?.takeIf { it !is JsonNull }

fun JsonElement.string(name: String): String? = field(name)?.jsonPrimitive?.content

fun JsonElement.int(name: String): Int? = field(name)?.jsonPrimitive?.intOrNull

fun JsonElement.bool(name: String): Boolean? = field(name)?.jsonPrimitive?.booleanOrNull

fun JsonElement.list(): List<JsonElement> = (this as? JsonArray)?.toList().orEmpty()
