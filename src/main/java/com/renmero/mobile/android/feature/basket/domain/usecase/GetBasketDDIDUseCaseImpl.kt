package com.renmero.mobile.android.feature.basket.domain.usecase

import com.renmero.mobile.android.core.common.reference.DeliveryReference
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.basket.domain.usecase.GetBasketDDIDUseCase
import com.renmero.mobile.core.basket.domain.usecase.GetCurrentBasketUseCase

/**
 * The current basket's delivery destination id. A failure when there is no current basket (also
 * when logged out) or the basket has no destination set.
 */
class GetBasketDDIDUseCaseImpl(
    private val getCurrentBasket: GetCurrentBasketUseCase,
) : GetBasketDDIDUseCase {

    override suspend fun invoke(): Result<DeliveryReference, Throwable> =
        getCurrentBasket.getCurrentBasket()?.deliveryDestinationId
            ?.let { Result.Success(DeliveryReference(it)) }
            ?: Result.Failure(IllegalStateException("The basket has no delivery destination"))
}
