/*
 * Reply to startChat; both fields lack defaults, so decoding fails if either is missing.
 */
package com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class StartChatResponseDto(
    val conversationId: String,
    val initialMessage: String,
)
