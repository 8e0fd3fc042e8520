package com.renmero.mobile.android.lib.payment.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/**
 * The Kotlin entry of PspWebChallengeKt.PspWebChallengeContent (compiled form), for Kotlin callers
 * that import PspWebChallengeContent as a top-level function: the 3-D Secure web view of a state.
 */
@Composable
fun PspWebChallengeContent(
    state: PspWebChallengeState,
    modifier: Modifier = Modifier,
) {
    PspWebChallengeKt.PspWebChallengeContent(state, androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0)
}
