package com.renmero.mobile.android.feature.quickadd.ui.failure

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/** The Kotlin entry of QuickAddFailureComposable.QuickAddFailure (compiled form): the failure step, closed by onCloseSheet. */
@Composable
fun QuickAddFailureContent(state: FailureViewState, onCloseSheet: () -> Unit) {
    QuickAddFailureComposable.QuickAddFailure(state, androidx.compose.ui.r.of(Modifier), onCloseSheet, r.of(currentComposer), 0, 0)
}
