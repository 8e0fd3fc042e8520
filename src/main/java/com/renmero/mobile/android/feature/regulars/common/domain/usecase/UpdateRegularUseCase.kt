/*
 * Implements SetRegularFrequencyUseCase for injection: the repository adds the given regular for
 * the product, and the caller gets back a copy of the product holding that regular for its state.
 */
package com.renmero.mobile.android.feature.regulars.common.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.Regular
import com.renmero.mobile.android.feature.regulars.common.data.RegularsRepository

internal class UpdateRegularUseCase @javax.inject.Inject constructor(
    private val repository: RegularsRepository,
) : SetRegularFrequencyUseCase {
    override suspend fun invoke(product: ProductItem, regular: Regular) =
        product.run {
            repository.addRegular(product, regular)
            copy(regular = regular)
        }
}
