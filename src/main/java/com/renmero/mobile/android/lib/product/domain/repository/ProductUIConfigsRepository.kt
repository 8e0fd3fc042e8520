package com.renmero.mobile.android.lib.product.domain.repository

import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import kotlinx.coroutines.flow.StateFlow

/**
 * The product card configuration fetched from the server, shared by every screen.
 */
interface ProductUIConfigsRepository {
    suspend fun updateProductUIConfigs()

    /** Null until the first configuration has been fetched. */
    fun observeConfigs(): StateFlow<ProductUIConfigs?>
}
