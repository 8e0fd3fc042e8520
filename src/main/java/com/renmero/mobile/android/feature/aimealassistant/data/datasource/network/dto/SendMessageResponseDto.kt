/*
 * Reply to sendMessage: the conversation id and an ordered list of components.
 */
package com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.dto

import kotlinx.serialization.Serializable

/**
 * Each component decodes through MessageDtoSerializer.
 */
@Serializable
data class SendMessageResponseDto(
    val conversationId: String,
    val components: List<@Serializable(with = MessageDtoSerializer::class) MessageComponentDto>,
)
