/*
 * Successful booking results: confirmed, needing order changes (with the delivery address), or
 * another checkout group changed; each carries the BookSlotResponse.
 */
package com.renmero.mobile.android.feature.slot.ui

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse

sealed class BookSlotOutcome {

    data class OrderChangesRequired(
        val response: BookSlotResponse,
        val deliveryAddress: DeliveryAddress,
    ) : BookSlotOutcome()

    data class Confirmed(val response: BookSlotResponse) : BookSlotOutcome()

    data class OtherCheckoutGroupChanged(val response: BookSlotResponse) : BookSlotOutcome()
}
