/*
 * Reports whether the basket manager's current basket is flagged as an order edit, and returns
 * false when there is no current basket.
 */
package com.renmero.mobile.android.feature.address

import com.renmero.mobile.android.core.util.serviceloader.IsEditOrderUseCase
import com.renmero.mobile.core.basket.data.BasketManager

internal class IsEditOrderUseCaseImpl(
    private val basketManager: BasketManager,
) : IsEditOrderUseCase {
    override fun invoke(): Boolean =
        basketManager
            .getCurrentBasket()
            ?.isOrderEdit == true
}
