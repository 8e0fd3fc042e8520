package com.renmero.mobile.android.feature.carriers.ui

import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.carriers.ui.layouts.CarriersLayout
import com.renmero.mobile.android.lib.slot.analytics.CheckoutSessionExitCause
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Ensures a slot is selected and kicks off booking for the given [slotId].
 *
 * Flow:
 * - Updates the current load job and stores the selected slot title.
 * - If [isReady] holds, it remembers the slot id and reports the delivery options as incomplete.
 * - Determines whether booking should be treated as an edit.
 * - Calls [slotUiModel] to book the slot for the current delivery address and handles the result.
 */
internal suspend fun CarriersViewModel.selectSlot(
    slotId: String,
    scope: CoroutineScope,
) {
    // Stores the caller's Job; it is null if the scope's context has no Job.
    loadJob = scope.coroutineContext[Job]
    setTitle(slotId)
    // When ready, booking is skipped; only the slot id is remembered and the options are reported
    // as incomplete.
    if (isReady()) {
        setLastSlotId(slotId)
        onDeliveryOptionsOpened(
            CheckoutSessionExitCause.DELIVERY_OPTIONS_INCOMPLETE,
        )
        return
    }
    // Only success data that is SelectionCompleted counts as a completed selection for the edit
    // check.
    val currentSlotId = (screenState.loadState as? LoadState.SuccessState<*>)?.data
    val isEdit = slotStateHolder.shouldShowConfirmation(
        slotId = slotId,
        contentBlockMap = contentBlockMap,
        selectionCompleted = currentSlotId is CarriersLayout.SelectionCompleted,
        carrierId = carriersProvider,
    )
    updateEditMode(isEdit)
    // Local copy so orderId and groupType come from the same snapshot.
    val shippingGroup = shippingGroup
    val bookingResult = slotUiModel.bookSlotForAddress(
        addressState = deliveryAddressOf(),
        slotId = slotId,
        carrierId = shippingGroup?.orderId,
        isMiniDdsEnabled = isMiniDdsEnabled(),
        pageId = currentPageId,
        shippingGroup = shippingGroup?.groupType,
    )
    when (bookingResult) {
        is Result.Success -> handleSlotEvent(
            slotEvent = bookingResult.data,
            id = slotId,
            isEdit = isEdit,
        )
        is Result.Failure -> handleSlotResult(bookingResult.error)
    }
}
