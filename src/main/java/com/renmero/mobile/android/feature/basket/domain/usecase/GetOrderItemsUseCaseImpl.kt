package com.renmero.mobile.android.feature.basket.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.basket.domain.usecase.GetOrderItemsUseCase
import com.renmero.mobile.core.basket.data.BasketManager
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

/**
 * The products of the basket's cart that go into one shipping group: those of the checkout group with the group's
 * order id and type (all groups' products for null). Waits for the first cart the basket manager has.
 */
class GetOrderItemsUseCaseImpl @Inject constructor(
    private val basketManager: BasketManager,
) : GetOrderItemsUseCase {

    override suspend fun invoke(shippingGroupData: ShippingGroupData?): Result<List<ProductItem>, Throwable> = try {
        val cart = basketManager.observeCart().firstOrError().await()
        Result.Success(
            if (shippingGroupData == null) cart.items
            else cart.checkoutGroups
                .filter { it.orderId == shippingGroupData.orderId && it.shippingGroupType == shippingGroupData.groupType }
                .flatMap { it.products },
        )
    } catch (e: Exception) {
        Result.Failure(e)
    }
}
