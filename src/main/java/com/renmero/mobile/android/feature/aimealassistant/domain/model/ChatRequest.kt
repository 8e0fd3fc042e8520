/*
 * Two requests exist: sending user text with images, or starting a chat.
 */
package com.renmero.mobile.android.feature.aimealassistant.domain.model

sealed interface ChatRequest {
    data class SendMessage(val message: String, val images: List<ImageSource>) : ChatRequest
    data object StartChat : ChatRequest
}
