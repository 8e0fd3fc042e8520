/*
 * Saves a product's regular through the repository and returns a copy of the product carrying that
 * regular.
 */
package com.renmero.mobile.android.feature.regulars.common.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.Regular
import com.renmero.mobile.android.feature.regulars.common.data.RegularsRepository

internal class RemoveRegularUseCase(
    private val repository: RegularsRepository,
) {
    suspend fun removeRegular(product: ProductItem, regular: Regular) =
        product.run {
            repository.updateFrequency(product, regular)
            // The copy is built only after the repository call returns, so if that call throws,
            // nothing is returned.
            copy(regular = regular)
        }
}
