/*
 * Backs ProductUIConfigsObserverDelegate with a repository whose configs live in a
 * MutableStateFlow that starts at null. The tests set that flow's value and check what the
 * delegate's current value and its observers see.
 */
package com.renmero.mobile.android.lib.product.ui.config

import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.domain.model.PromotionConfigs
import com.renmero.mobile.android.lib.product.domain.repository.ProductUIConfigsRepository
import com.renmero.mobile.android.lib.product.domain.usecase.ObserverProductUiConfigsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test

class ProductUIConfigsObserverDelegateTest {
    /**
     * null means that no configuration has been fetched yet.
     */
    private val configs = MutableStateFlow<ProductUIConfigs?>(null)
    private val repository = object : ProductUIConfigsRepository {
        override suspend fun updateProductUIConfigs() = Unit
        override fun observeConfigs(): StateFlow<ProductUIConfigs?> = configs
    }
    private val delegate = ProductUIConfigsObserverDelegate(ObserverProductUiConfigsUseCase(repository))

    @Test
    fun cardsUseTheDefaultConfigurationUntilOneIsFetched() {
        // While the flow holds null, currentConfigs is a default ProductUIConfigs().
        assertEquals(ProductUIConfigs(), delegate.currentConfigs)
        val fetched = ProductUIConfigs(packaging = PromotionConfigs(labels = 3))
        configs.value = fetched
        assertEquals(fetched, delegate.currentConfigs)
    }

    @Test
    fun observersGetOnlyFetchedConfigurations() {
        val received = mutableListOf<ProductUIConfigs>()
        // Unconfined runs the collection in place, so a value set below reaches the callback
        // before the next line runs.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        delegate.observe(scope) { received += it }
        val fetched = ProductUIConfigs(packaging = PromotionConfigs(showImage = true))
        configs.value = fetched
        scope.cancel()
        // Only the fetched value arrives; the initial null is not passed on, so received holds one
        // item.
        assertEquals(listOf(fetched), received)
    }
}
