package com.renmero.mobile.android.lib.slot.domain.model

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.ServiceType

/**
 * The next available slot: its service (a standard time window or an on-demand delivery) and the
 * address it delivers to.
 */
data class AvailableSlot(
    val serviceType: ServiceType,
    val details: DeliveryAddress,
)
