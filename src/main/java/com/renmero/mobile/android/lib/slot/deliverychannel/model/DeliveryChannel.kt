package com.renmero.mobile.android.lib.slot.deliverychannel.model

import com.renmero.mobile.android.lib.slot.domain.model.DeliveryChannelOverview

/**
 * The delivery channels offered at an address: one overview per delivery method.
 */
data class DeliveryChannel(
    val overviews: List<DeliveryChannelOverview>,
)
