/*
 * Draws content, and while the flag is set, lays a centred spinner over it.
 */
package com.renmero.mobile.android.core.ui.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** [content], with a progress indicator centred over it while [inProgress] holds true. */
@Composable
public fun ProgressOverlay(inProgress: State<Boolean>, content: @Composable () -> Unit) {
    // Both layers fill the whole box, so the spinner centres over the content's full area.
    Box(modifier = Modifier.fillMaxSize()) {
        content()
        // The content stays composed whatever the flag, so its remembered state survives a loading
        // spell.
        if (inProgress.value) {
            // Drawn after content, so it sits on top; it has no pointer input, so taps still reach
            // the content.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}
