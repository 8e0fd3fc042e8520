package com.renmero.mobile.android.lib.product.ui.config

import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import kotlinx.coroutines.CoroutineScope

/**
 * A screen that draws product cards with the product card configuration. A screen reads the
 * current configuration, observes its updates, or both; the one it does not use keeps its default
 * (the default configuration; no updates).
 */
interface ProductUIConfigsObserver {
    val productUIConfigs: ProductUIConfigs get() = ProductUIConfigs()

    fun observeProductUIConfigs(coroutineScope: CoroutineScope, onConfigUpdate: (ProductUIConfigs) -> Unit) = Unit
}
