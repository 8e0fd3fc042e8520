package com.renmero.mobile.android.lib.product.data

import androidx.compose.runtime.internal.StabilityInferred
import com.renmero.mobile.android.core.common.data.datasource.network.RetrofitRepo
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.domain.repository.ProductUIConfigsRepository
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Caches the last mapped configs for the whole app, so every observer shares one StateFlow.
 */
@Singleton
@StabilityInferred(parameters = 0)
public class ProductUIConfigsRepositoryImpl(
    dispatchers: AppCoroutinesDispatchers,
    private val restClient: ProductUiConfigsRestClient,
    private val mapper: ProductUiConfigsMapper,
) : RetrofitRepo(dispatchers), ProductUIConfigsRepository {
    /**
     * Holds null until the first response is mapped; StateFlow keeps only the latest value and
     * skips equal ones.
     */
    private val configsFlow: MutableStateFlow<ProductUIConfigs?> = MutableStateFlow(null)

    /**
     * Emits only from the response handler given to wrap; mapConfigs throws when the response has
     * no item.
     */
    override suspend fun updateProductUIConfigs() {
        wrap({ restClient.fetchProductUiConfigs() }) { dto -> configsFlow.emit(mapper.mapConfigs(dto)) }
    }

    override fun observeConfigs(): StateFlow<ProductUIConfigs?> = configsFlow
}
