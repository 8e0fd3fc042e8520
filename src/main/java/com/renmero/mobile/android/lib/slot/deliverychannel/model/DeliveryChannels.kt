package com.renmero.mobile.android.lib.slot.deliverychannel.model

import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryChannelOverview

/**
 * The delivery methods offered, one overview each, with the customer's delivery pass when it could
 * be loaded (null otherwise).
 */
data class DeliveryChannels(
    val deliveryMethods: List<DeliveryChannelOverview>,
    val subscription: SubscriptionPass?,
)
