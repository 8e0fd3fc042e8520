/*
 * Defines the kinds of entries a chat can show: user text with images, a pending or failed
 * request, an assistant reply, or an unreadable reply.
 */
package com.renmero.mobile.android.feature.aimealassistant.domain.model

import java.util.UUID

sealed interface ChatMessage {

    val id: String

    data class UserMessage(
        val text: String,
        val images: List<ImageSource>,
    ) : ChatMessage {
        /**
         * Declared in the body, so id is left out of equals and copy; each instance, copies
         * included, gets a fresh random id.
         */
        override val id = UUID.randomUUID().toString()
    }

    data class Pending(
        val request: ChatRequest,
    ) : ChatMessage {
        override val id = UUID.randomUUID().toString()
    }

    data class Failure(
        val request: ChatRequest,
    ) : ChatMessage {
        override val id = UUID.randomUUID().toString()
    }

    data class AssistantMessage(
        val component: AiMealAssistantModel,
    ) : ChatMessage {
        override val id = UUID.randomUUID().toString()
    }

    data class UnreadableReply(
        val request: ChatRequest.SendMessage,
    ) : ChatMessage {
        override val id = UUID.randomUUID().toString()
    }
}
