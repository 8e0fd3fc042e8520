/*
 * Composable that shows a user chat message by passing the message and the modifier, each wrapped
 * with r.of, together with the current composer to
 * AiMealAssistantUserMessageKt.AiMealAssistantUserMessage.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.feature.aimealassistant.domain.model.ChatMessage

/** The Kotlin entry of AiMealAssistantUserMessageKt.AiMealAssistantUserMessage (compiled form): the user's bubble. */
@Composable
internal fun AiMealAssistantUserMessage(message: ChatMessage.UserMessage, modifier: Modifier = Modifier) {
    AiMealAssistantUserMessageKt.AiMealAssistantUserMessage(
        message, androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0,
    )
}
