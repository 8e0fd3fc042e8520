package com.renmero.mobile.android.feature.aimealassistant.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/** The Kotlin entry of ReplyLoadingComposables.AiMealAssistantReplyLoading (compiled form): the dots shown while a reply is awaited. */
@Composable
internal fun AiMealAssistantReplyLoading(modifier: Modifier = Modifier) {
    ReplyLoadingComposables.AiMealAssistantReplyLoading(androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0)
}
