package com.renmero.mobile.android.lib.product.ui.config

import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.domain.usecase.ObserverProductUiConfigsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Hands the product card configuration to a screen: the current one (the defaults until the first
 * fetch) and each new one while the scope lives.
 */
class ProductUIConfigsObserverDelegate(
    private val observeConfigs: ObserverProductUiConfigsUseCase,
) {
    val currentConfigs: ProductUIConfigs
        get() = observeConfigs().value ?: ProductUIConfigs()

    fun observe(coroutineScope: CoroutineScope, onConfigUpdate: (ProductUIConfigs) -> Unit) {
        coroutineScope.launch {
            observeConfigs().filterNotNull().collect { onConfigUpdate(it) }
        }
    }
}
