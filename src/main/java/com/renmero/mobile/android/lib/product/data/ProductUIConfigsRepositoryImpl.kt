package com.renmero.mobile.android.lib.product.data

import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.product.data.mapper.ProductDetailsMapper
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.domain.repository.ProductUIConfigsRepository
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * Caches the last mapped configs for the whole app, so every observer shares one StateFlow.
 */
@Singleton
public class ProductUIConfigsRepositoryImpl(
    private val dispatchers: AppCoroutinesDispatchers,
    private val restClient: ProductUiConfigsRestClient,
    private val mapper: ProductDetailsMapper,
) : ProductUIConfigsRepository {
    /**
     * Holds null until the first response is mapped; StateFlow keeps only the latest value and
     * skips equal ones.
     */
    private val configsFlow: MutableStateFlow<ProductUIConfigs?> = MutableStateFlow(null)

    /**
     * Emits only after a successful fetch; the configuration is the landscape one, as the product
     * repository maps it from the same endpoint, and a response without it throws.
     */
    override suspend fun updateProductUIConfigs() {
        val dto = withContext(dispatchers.io) { restClient.fetchProductUiConfigs() }
        configsFlow.emit(mapper.mapProduct(requireNotNull(dto.landscape)))
    }

    override fun observeConfigs(): StateFlow<ProductUIConfigs?> = configsFlow
}
