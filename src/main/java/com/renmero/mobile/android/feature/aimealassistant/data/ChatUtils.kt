/*
 * Chat message helpers: membership is decided by id alone, so a changed copy of a message still
 * counts as present, and a start-chat failure is detected by type plus request.
 */
package com.renmero.mobile.android.feature.aimealassistant.data

import com.renmero.mobile.android.feature.aimealassistant.domain.model.AiMealAssistantChat
import com.renmero.mobile.android.feature.aimealassistant.domain.model.ChatMessage
import com.renmero.mobile.android.feature.aimealassistant.domain.model.ChatRequest

internal fun AiMealAssistantChat.hasMessage(message: ChatMessage): Boolean = messages.any { it.id == message.id }

internal fun ChatMessage.isStartChatFailure(): Boolean =
    this is ChatMessage.Failure && this.request == ChatRequest.StartChat
