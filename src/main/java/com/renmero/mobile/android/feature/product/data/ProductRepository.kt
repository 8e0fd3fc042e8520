/*
 * Keeps the current product in step with a stored configuration and refreshes that configuration
 * from the network. On construction a coroutine in the injected scope collects the DataStore and
 * maps each stored landscape section into the product state. fetchConfig loads the config on the
 * IO dispatcher, persists it, sets the product and reports SUCCESS or FAILED on loadStates.
 */
package com.renmero.mobile.android.feature.product.data

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.product.data.mapper.ProductDetailsMapper
import com.renmero.mobile.android.lib.product.data.ProductConfigApi
import com.renmero.mobile.android.lib.product.data.dto.FopConfigurationDto
import com.renmero.mobile.android.lib.product.domain.model.Product
import com.renmero.mobile.android.lib.product.domain.model.ProductLoadState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProductRepository @Inject constructor(
    private val dispatchers: AppCoroutinesDispatchers,
    private val productConfigApi: ProductConfigApi,
    private val productDetailsMapper: ProductDetailsMapper,
    private val scope: CoroutineScope,
    private val dataStore: DataStore<FopConfigurationDto>,
) {
    /**
     * With replay of one, a late subscriber gets the last fetch outcome; before any fetch it
     * receives nothing.
     */
    private val loadStateEvents = MutableSharedFlow<ProductLoadState>(replay = 1)
    val loadStates: SharedFlow<ProductLoadState> = loadStateEvents.asSharedFlow()

    /**
     * Stays null until a config with a landscape section is mapped; a DTO without one leaves the
     * previous product unchanged.
     */
    private val productState = MutableStateFlow<Product?>(null)
    val product: StateFlow<Product?>
        get() = productState

    init {
        // Starts at construction, so a stored product appears before any fetch runs.
        startCollecting()
    }

    private fun startCollecting() {
        try {
            scope.launch {
                dataStore.data.collect { dto ->
                    dto.landscape?.let {
                        productState.emit(productDetailsMapper.mapProduct(it))
                    }
                }
            }
        } catch (ex: CorruptionException) {
            Timber.e(ex)
        }
    }

    suspend fun fetchConfig(): Unit = withContext(dispatchers.io) {
        // Cancellation is rethrown instead of being turned into a failed result
        val result = try {
            Result.success(productConfigApi.getProductUIConfigs())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Errors from updateData or the mapper also become failures here, so SUCCESS is emitted
        // only after storing and mapping both finish.
        result
            .mapCatching { dto ->
                val stored = dataStore.updateData { dto }
                stored.landscape?.let { productState.value = productDetailsMapper.mapProduct(it) }
                loadStateEvents.emit(ProductLoadState.SUCCESS)
            }.onFailure {
                loadStateEvents.emit(ProductLoadState.FAILED)
            }
    }

    /**
     * A value set here is replaced by the next stored or fetched config that has a landscape
     * section.
     */
    suspend fun emitProduct(product: Product) {
        productState.emit(product)
    }
}
