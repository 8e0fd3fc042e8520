package com.renmero.mobile.android.lib.basket.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData

/**
 * The products of the basket that go into the given shipping group (the whole basket for null).
 */
interface GetOrderItemsUseCase {

    suspend operator fun invoke(shippingGroupData: ShippingGroupData?): Result<List<ProductItem>, Throwable>
}
