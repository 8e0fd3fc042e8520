package com.renmero.mobile.android.core.common.domain.model

import kotlinx.serialization.Serializable

/** An attribute the server gives a delivery slot (decoded by its name). */
@Serializable
enum class SlotAttribute {
    Available,
    Booked,
    Green,
    Ordered,
    Repriceable,
}
