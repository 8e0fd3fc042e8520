/*
 * Rebuilds each cart emitted by the repository's basket settings flow. When splitting by groups,
 * it removes checkout groups that have no products; otherwise it passes the cart through
 * unchanged. The flag is fixed for each returned flow, so a different mode needs a new execute
 * call.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase.split

import javax.inject.Inject
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository2
import com.renmero.mobile.android.lib.basket.domain.usecase.split.SplitBasketUseCase as ObserveSplitBasketUseCase
import com.renmero.mobile.core.basket.domain.model.Cart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SplitBasketUseCase @Inject constructor(
    private val repository: BasketRepository2
) : ObserveSplitBasketUseCase {
    override fun execute(splitByGroups: Boolean): Flow<Cart> = repository.basketSettingsFlow
        .map { cart ->
            // When splitting, drop checkout groups that have no products
            if (splitByGroups) {
                cart.copy(checkoutGroups = cart.checkoutGroups.filterNonEmptyGroups())
            } else {
                cart
            }
        }

    /**
     * Keeps order, so groups holding 2, 0 and 3 products become the two groups with 2 and 3.
     */
    private fun List<Cart.CheckoutGroup>.filterNonEmptyGroups() = filter { it.products.isNotEmpty() }
}
