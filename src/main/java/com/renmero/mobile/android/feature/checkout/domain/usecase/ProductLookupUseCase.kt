/*
 * Loads product details on the IO dispatcher for the basket items' retailer product IDs. It then
 * sets each returned product's basket quantity from the matching checkout item. A lookup failure
 * is returned unchanged.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.asSuccess
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.lib.checkout.usecase.SyncBasketUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.ProductListUseCase
import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class ProductLookupUseCase @Inject constructor(
    private val productUseCase: ProductListUseCase,
    private val coroutineDispatchers: AppCoroutinesDispatchers,
) : SyncBasketUseCase {

    override suspend fun syncBasket(items: List<CheckoutSummaryData.Item>): Result<List<ProductItem>, Throwable> {
        val result = withContext(coroutineDispatchers.io) {
            productUseCase.execute(
                items.map(CheckoutSummaryData.Item::retailerProductId),
            )
        }
        // Each product takes the quantity of the first item with the same retailerProductId, so a
        // duplicate ID uses its earliest entry. For example, with items [A×2, B×1], product A gets
        // 2, and a returned product C that matches no item gets 0.
        return when (result) {
            is Result.Success -> result.data.map { interfaceProduct ->
                interfaceProduct.copy(
                    basketInfo = interfaceProduct.basketInfo.copy(
                        itemQuantity = items.firstOrNull { it.retailerProductId == interfaceProduct.retailerProductId }?.quantity ?: 0,
                    ),
                )
            }.asSuccess()

            is Result.Failure -> result
        }
    }
}
