/*
 * Exposes the AI meal assistant's toolbar entry as an internal composable with a default modifier,
 * passing its arguments to AiMealAssistantToolbarEntryKt.AiMealAssistantToolbarEntry along with
 * the current composer.
 */
package com.renmero.mobile.android.feature.aimealassistant.entrypoint

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/** The Kotlin entry of AiMealAssistantToolbarEntryKt.AiMealAssistantToolbarEntry (compiled form): drawn only when enabled. */
@Composable
internal fun AiMealAssistantToolbarEntry(isEnabled: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    AiMealAssistantToolbarEntryKt.AiMealAssistantToolbarEntry(
        isEnabled, onClick, androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0,
    )
}
