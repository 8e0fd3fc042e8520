package com.renmero.mobile.android.lib.slot.deliverychannel.usecase

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.slot.deliverychannel.model.DeliveryChannel

/**
 * The delivery channel of the customer: the delivery methods offered, one overview each.
 */
interface GetDeliveryChannelUseCase {

    suspend operator fun invoke(): Result<DeliveryChannel, Throwable>
}
