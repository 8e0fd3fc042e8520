/*
 * Handles a tooltip click in the slot grid: invoke notifies the optional callback and the view
 * model at once, then defers a focus request until the given scope's job ends.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.SlotBookingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

@Suppress("FunctionName", "FunctionNaming")
internal class TooltipDismissFocusEffect(
    private val lazyGridSlotViewModel: SlotBookingViewModel,
    private val onTooltipClicked: State<(() -> Unit)?>,
    private val nextAvailableSlotFocusRequester: FocusRequester,
) {

    operator fun invoke(
        scope: CoroutineScope,
    ) {
        // The State is read at call time, so the newest lambda runs; a null value skips this step.
        onTooltipClicked.value?.invoke()
        lazyGridSlotViewModel.onSlotCardAction(CarrierGridEvent.TooltipClicked)
        // Focus moves on once the effect's job completes, whatever the cause
        scope.coroutineContext.job.invokeOnCompletion(::requestFocusOnFailure)
    }

    /**
     * The cause is ignored, so focus is requested after normal completion too.
     */
    private fun requestFocusOnFailure(@Suppress("UnusedPrivateMember") cause: Throwable?) {
        nextAvailableSlotFocusRequester.requestFocus()
    }
}
