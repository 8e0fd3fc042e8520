package com.renmero.mobile.android.lib.quickadd.data.datasource.network

import javax.inject.Inject
import com.renmero.mobile.android.core.common.analytics.AnalyticsMetadata
import com.renmero.mobile.android.core.common.data.datasource.network.dto.AnalyticsDtoMapper
import com.renmero.mobile.android.core.util.archcomponents.result.ResultUtils
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto.QuickCartRequest
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper.ExceptionMapper
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper.QuickAddOrdersMapper
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper.QuickAddProductMapper
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import com.renmero.mobile.android.core.util.archcomponents.result.Result as CoreResult

/**
 * The suppression covers the broad catch blocks below, which turn any thrown exception but
 * coroutine cancellation into a failed kotlin.Result.
 */
@Suppress("TooGenericExceptionCaught")
internal class QuickAddDataSource @Inject constructor(
    private val api: QuickAddApi,
    private val quickCartMapper: QuickAddProductMapper,
    private val errorMapper: ExceptionMapper,
    private val ordersMapper: QuickAddOrdersMapper,
) {

    /**
     * Unlike create and update, a failure here is returned as the exception itself and is not
     * passed through errorMapper.
     */
    suspend fun getOrders() =
        try {
            val orders = api.getOrders()
            ordersMapper.mapOrders(orders)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }

    /**
     * The API already wraps its outcome in the core Result type, so no try/catch is used here. A
     * failure is returned unchanged, and a success keeps only the eligible flag.
     */
    suspend fun getEligibility() =
        when (val response = api.getEligibility()) {
            is CoreResult.Success -> CoreResult.Success(response.data.isEligible)
            is CoreResult.Failure -> response
        }

    /**
     * Creates a quick cart
     *
     * @param analyticsSourceId source id for analytics
     * @param productId product id of the product to be added
     * @param productQuantity quantity of the product to be added
     * @param orderId order id sent with the request
     * @param analyticsMetadata analytics metadata to be added to the request
     */
    suspend fun createQuickCart(
        analyticsSourceId: UUID?,
        productId: String,
        productQuantity: Int,
        orderId: String?,
        analyticsMetadata: AnalyticsMetadata?,
    ) = try {
        // Metadata is optional; when it is null, the request is built with null analytics
        // metadata.
        val networkAnalyticsMetadata = analyticsMetadata?.let { AnalyticsDtoMapper.toNetworkDto(it) }
        val quickCart = api.createQuickCart(
            analyticsSourceId,
            QuickCartRequest(
                orderId = orderId,
                productId = productId,
                productQuantity = productQuantity,
                meta = networkAnalyticsMetadata,
            ),
        )
        // Create maps its response with mapProductItem, while update uses mapProduct, because the
        // two endpoints return different types.
        Result.success(quickCartMapper.mapProductItem(quickCart))
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        Result.failure(errorMapper.mapException(exception))
    }

    /**
     * Updates a quick cart
     *
     * @param analyticsSourceId source id for analytics
     * @param pageType type of view that activates QuickAdd
     * @param quickCartId id of the quick cart to be updated
     * @param productId product id of the product to be added
     * @param productQuantity quantity of the product to be added
     * @param analyticsMetadata analytics metadata to be added to the request
     */
    suspend fun updateQuickCart(
        analyticsSourceId: UUID?,
        pageType: String,
        quickCartId: String,
        productId: String,
        productQuantity: Int,
        analyticsMetadata: AnalyticsMetadata?,
    ) = try {
        val networkAnalyticsMetadata = analyticsMetadata?.let { AnalyticsDtoMapper.toNetworkDto(it) }
        // The update body has no orderId; the cart is identified by quickCartId in the path
        // instead.
        val quickCart = api.updateQuickCart(
            analyticsSourceId,
            pageType,
            quickCartId,
            QuickCartRequest(productId = productId, productQuantity = productQuantity, meta = networkAnalyticsMetadata)
        )
        Result.success(quickCartMapper.mapProduct(quickCart))
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        Result.failure(errorMapper.mapException(exception))
    }
}
