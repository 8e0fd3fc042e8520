package com.renmero.mobile.android.lib.product.domain.usecase

import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.domain.repository.ProductUIConfigsRepository
import kotlinx.coroutines.flow.StateFlow

/**
 * The current product card configuration and its updates (null before the first fetch).
 */
class ObserverProductUiConfigsUseCase(
    private val repository: ProductUIConfigsRepository,
) : FlowSupplier {
    override operator fun invoke(): StateFlow<ProductUIConfigs?> = repository.observeConfigs()
}
