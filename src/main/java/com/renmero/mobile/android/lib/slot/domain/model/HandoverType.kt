package com.renmero.mobile.android.lib.slot.domain.model

import kotlinx.serialization.Serializable

/** How an order is handed over at a drop-off option. Parcelled by its name. */
@Serializable
enum class HandoverType {
    ATTENDED,
    UNATTENDED,
    ATTENDED_WITH_UNATTENDED_CONSENT,
}
