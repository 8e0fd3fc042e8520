/*
 * Requests tooltip focus once a supplied scope's job completes; invoke only registers that
 * handler.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

@Suppress("FunctionName", "FunctionNaming")
internal class TooltipFocusEffect(
    private val tooltipFocusRequester: FocusRequester,
) {

    /**
     * The scope's context must contain a Job, or reading job throws; if the job has already
     * finished, the handler runs at once.
     */
    operator fun invoke(
        scope: CoroutineScope,
    ) {
        // Focus moves on once the effect's job completes, whatever the cause
        scope.coroutineContext.job.invokeOnCompletion(::requestFocusOnFailure)
    }

    private fun requestFocusOnFailure(@Suppress("UnusedPrivateMember") cause: Throwable?) {
        tooltipFocusRequester.requestFocus()
    }
}
