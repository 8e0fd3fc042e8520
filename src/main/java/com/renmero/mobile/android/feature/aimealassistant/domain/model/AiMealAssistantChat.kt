/*
 * Holds a conversation's id and messages, and reports emptiness or a pending reply.
 */
package com.renmero.mobile.android.feature.aimealassistant.domain.model

data class AiMealAssistantChat(
    val conversationId: String? = null,
    val messages: List<ChatMessage> = emptyList(),
) {

    fun isEmptyChat(): Boolean {
        // An id with no messages still counts as non-empty.
        return conversationId == null && messages.isEmpty()
    }

    fun hasPendingMessage(): Boolean {
        return messages.any { it is ChatMessage.Pending }
    }
}
