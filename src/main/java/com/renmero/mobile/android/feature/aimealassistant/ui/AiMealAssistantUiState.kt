/*
 * Holds the meal assistant screen's chat messages, pending-reply flag, draft text and attached
 * images, and derives from them whether a message may be sent and how many more images fit.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui

import com.renmero.mobile.android.feature.aimealassistant.domain.model.ChatMessage
import com.renmero.mobile.android.feature.aimealassistant.domain.model.ImageSource

internal data class AiMealAssistantUiState(
    val messages: List<ChatMessage> = emptyList(),
    val isAwaitingReply: Boolean = false,
    val inputText: String = DEFAULT_VALUE,
    val selectedImages: List<ImageSource> = emptyList(),
) {
    /**
     * Whitespace-only text counts as empty, so one attached image alone is enough to allow
     * sending, but nothing can be sent while a reply is pending.
     */
    val canSubmit: Boolean get() = !isAwaitingReply && (inputText.isNotBlank() || selectedImages.isNotEmpty())
    /**
     * With one image attached and no reply pending this gives 2 - 1 = 1; while a reply is pending
     * it is 0, which stops new images from being added.
     */
    val remainingImageSlots: Int get() = if (isAwaitingReply) 0 else IMAGE_LIMIT_MAX_ATTACHABLE_COUNT - selectedImages.size

    companion object {
        const val IMAGE_LIMIT_MAX_ATTACHABLE_COUNT = 2
        const val DEFAULT_VALUE = ""
    }
}
