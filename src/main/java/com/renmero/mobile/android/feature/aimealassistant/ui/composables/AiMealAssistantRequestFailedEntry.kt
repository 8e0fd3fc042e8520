package com.renmero.mobile.android.feature.aimealassistant.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/**
 * The Kotlin entry of AiMealAssistantRequestFailedKt.AiMealAssistantRequestFailed (compiled form): a
 * failed request, with a retry button only when [onRetry] is given.
 */
@Composable
internal fun AiMealAssistantRequestFailedContent(
    onRetry: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    AiMealAssistantRequestFailedKt.AiMealAssistantRequestFailed(
        onRetry, androidx.compose.ui.r.of(modifier), enabled, r.of(currentComposer), 0, 0,
    )
}
