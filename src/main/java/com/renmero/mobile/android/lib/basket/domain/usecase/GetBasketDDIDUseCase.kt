package com.renmero.mobile.android.lib.basket.domain.usecase

import com.renmero.mobile.android.core.common.reference.DeliveryReference
import com.renmero.mobile.android.core.util.archcomponents.result.Result

/**
 * The delivery destination (DDID) the basket is set to, as a delivery reference.
 */
interface GetBasketDDIDUseCase {

    suspend operator fun invoke(): Result<DeliveryReference, Throwable>
}
