package com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.dto

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Picks the subtype from the object's "type" field. Anything not recognised decodes as Unknown,
 * so one odd component never fails the whole response.
 */
object MessageDtoSerializer : JsonContentPolymorphicSerializer<MessageComponentDto>(MessageComponentDto::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<MessageComponentDto> {
        // Arrays, primitives and null are not objects, so they map to Unknown.
        val json = element as? JsonObject ?: return MessageComponentDto.Unknown.serializer()
        return when ((json["type"] as? JsonPrimitive)?.contentOrNull) {
            "importedMeal" -> MessageComponentDto.ImportedMeal.serializer()
            "text" -> MessageComponentDto.Text.serializer()
            "retailerRecipeSuggestions" -> MessageComponentDto.RetailerRecipeSuggestions.serializer()
            "addedToTrolleyMeal" -> MessageComponentDto.AddedToTrolleyMeal.serializer()
            else -> MessageComponentDto.Unknown.serializer()
        }
    }
}
