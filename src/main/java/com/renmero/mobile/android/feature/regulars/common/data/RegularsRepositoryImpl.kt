/*
 * Runs regulars changes through RegularsApi and publishes each one as a RegularUpdateEvent on a
 * shared flow that observeRegulars exposes. Add, update and remove emit the new state after a
 * successful call. On failure they re-emit the product's previous regular and rethrow. Fetching
 * maps a catalog page into ProductItems, and removing everything emits no event.
 */
package com.renmero.mobile.android.feature.regulars.common.data

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.Regular
import com.renmero.mobile.android.feature.regulars.domain.model.RegularUpdateEvent
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper
import com.renmero.mobile.android.lib.regulars.RegularsMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import javax.inject.Inject

internal class RegularsRepositoryImpl @Inject constructor(
    private val regularsClient: RegularsMapper,
    private val productMapper: ProductItemMapper,
    private val regularsApi: RegularsApi,
) : RegularsRepository {

    /**
     * With no replay or buffer, emit suspends until current subscribers take the event, and an
     * event sent while nobody collects is dropped.
     */
    private val mutableRegularsFlow = MutableSharedFlow<RegularUpdateEvent>()
    private val regularsFlow: Flow<RegularUpdateEvent> = mutableRegularsFlow.asSharedFlow()

    override suspend fun removeAllRegulars() {
        // Nothing is emitted, so observers are not told about this bulk removal.
        regularsApi.deleteAllRegulars()
    }

    override suspend fun addRegular(productItem: ProductItem, regular: Regular) {
        // Captured before the call so the catch block can publish it as the restored state.
        val previousValue = productItem.regular
        try {
            // The DTO is built inside the try, so a mapping exception also triggers the restore
            // emit.
            val request = regularsClient.toRegularDto(productItem, regular)
            regularsApi.addRegulars(request)
            mutableRegularsFlow.emit(RegularUpdateEvent(productItem.retailerProductId, regular))
        } catch (e: Exception) {
            // Restore the previous regular state before rethrowing
            mutableRegularsFlow.emit(RegularUpdateEvent(productItem.retailerProductId, previousValue))
            throw e
        }
    }

    override suspend fun fetchRegulars(showProductLimit: Int, productListOffset: Int): List<ProductItem> {
        val regularsCatalog = regularsApi.fetchCatalogRegulars(showProductLimit = showProductLimit, productListOffset = productListOffset)
        return productMapper.mapProducts(regularsCatalog.items, missedPromotions = regularsCatalog.missedPromotions)
    }

    override suspend fun updateFrequency(productItem: ProductItem, regular: Regular) {
        val previousValue = productItem.regular
        try {
            val request = regularsClient.toRegularDto(productItem, regular)
            regularsApi.updateRegulars(request)
            mutableRegularsFlow.emit(RegularUpdateEvent(productItem.retailerProductId, regular))
        } catch (e: Exception) {
            // Restore the previous regular state before rethrowing
            mutableRegularsFlow.emit(RegularUpdateEvent(productItem.retailerProductId, previousValue))
            throw e
        }
    }

    override suspend fun removeRegular(productItem: ProductItem) {
        val previousValue = productItem.regular
        try {
            // The request is keyed by productId, while every emitted event carries
            // retailerProductId.
            regularsApi.deleteRegular(productItem.productId)
            // A null regular tells observers the product is no longer a regular.
            mutableRegularsFlow.emit(RegularUpdateEvent(productItem.retailerProductId, null))
        } catch (e: Exception) {
            // Restore the previous regular state before rethrowing
            mutableRegularsFlow.emit(RegularUpdateEvent(productItem.retailerProductId, previousValue))
            throw e
        }
    }

    override fun observeRegulars(): Flow<RegularUpdateEvent> = regularsFlow
}
