package com.renmero.mobile.android.lib.slot.ui.model

import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions

/**
 * The delivery options sheet of a slot: whether it shows (and what opened it), its texts, the
 * options offered and which sections the sheet shows.
 */
data class DeliveryOptionsModal(
    val visibility: SlotVisibility,
    val title: String,
    val subtitle: String?,
    val deliveryOptions: DeliveryOptions,
    val deliveryMode: Mode,
) {
    /**
     * The sections of the sheet: only the additional instructions, only the delivery assets, or all
     * details with the assets.
     */
    enum class Mode {
        DELIVERY_DETAILS_WITH_ASSETS,
        DELIVERY_INSTRUCTIONS,
        DELIVERY_ASSETS,
    }
}
