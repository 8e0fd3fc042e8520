package com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.dto

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Picks the subtype from the object's "type" field. Anything not recognised decodes as EmptyDto,
 * so one odd component never fails the whole response.
 */
object MessageDtoSerializer : JsonContentPolymorphicSerializer<ChatResponseDto>(ChatResponseDto::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ChatResponseDto> {
        // Arrays, primitives and null are not objects, so they map to EmptyDto.
        val json = element as? JsonObject ?: return ChatResponseDto.EmptyDto.serializer()
        return when ((json["type"] as? JsonPrimitive)?.contentOrNull) {
            "importedMeal" -> ChatResponseDto.ErrorDto.serializer()
            "text" -> ChatResponseDto.TextDto.serializer()
            "retailerRecipeSuggestions" -> ChatResponseDto.ResultDto.serializer()
            "addedToTrolleyMeal" -> ChatResponseDto.MessageDto.serializer()
            else -> ChatResponseDto.EmptyDto.serializer()
        }
    }
}
