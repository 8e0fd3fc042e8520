package com.renmero.mobile.android.lib.product.domain.usecase

import com.renmero.mobile.android.lib.product.domain.repository.ProductUIConfigsRepository
import javax.inject.Inject

/**
 * Fetches the product card configuration again; failures are thrown to the caller.
 */
class UpdateProductUIConfigsUseCase @Inject constructor(
    private val repository: ProductUIConfigsRepository,
) {
    suspend operator fun invoke() {
        repository.updateProductUIConfigs()
    }
}
