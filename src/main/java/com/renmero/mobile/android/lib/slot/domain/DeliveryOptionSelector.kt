package com.renmero.mobile.android.lib.slot.domain

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions
import com.renmero.mobile.android.lib.slot.domain.model.UpdateDeliveryOptions

/**
 * Sends the selected delivery options of an order's slot and gives back the options as they now
 * stand. Suspending; Java callers pass their continuation last.
 */
interface DeliveryOptionSelector {
    suspend fun selectDeliveryOption(
        orderId: String,
        slotId: String?,
        packagingOptionId: String,
        updateOptions: UpdateDeliveryOptions,
    ): Result<DeliveryOptions, Throwable>
}
