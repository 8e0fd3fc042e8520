package com.renmero.mobile.android.lib.product.ui.config

import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import kotlinx.coroutines.CoroutineScope

/**
 * A screen that draws product cards with the product card configuration.
 */
interface ProductUIConfigsObserver {
    val productUIConfigs: ProductUIConfigs

    fun observeProductUIConfigs(coroutineScope: CoroutineScope, onConfigUpdate: (ProductUIConfigs) -> Unit)
}
