/*
 * Loads product details and several kinds of product lists from ProductApi and turns the responses
 * into domain models. Every method except getProductsByIds switches to the default dispatcher, so
 * the network call and the mapping both run inside that block. The list methods pass each
 * response's decorated products together with its missed promotions to ProductItemMapper. Related
 * and similar lists are also tagged with an origin string. Details responses go through
 * ProductDetailsMapper, which builds and orders the page sections.
 */
package com.renmero.mobile.android.feature.product.details.data

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.asSuccess
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.product.data.network.ProductApi
import com.renmero.mobile.android.feature.product.data.network.dto.ProductAlternativesRequestDto
import com.renmero.mobile.android.feature.product.details.data.network.mapper.ProductDetailsMapper
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper
import javax.inject.Inject
import kotlinx.coroutines.withContext

internal class ProductDetailsRepository @Inject constructor(
    private val dispatchers: AppCoroutinesDispatchers,
    private val api: ProductApi,
    private val detailsMapper: ProductDetailsMapper,
    private val productMapper: ProductItemMapper,
) {

    /**
     * Returns the mapped ProductDetails directly, with no Result wrapper, so any failure from
     * getBopProduct reaches the caller as-is.
     */
    suspend fun getProductDetails(
        retailerProductId: String,
    ) = withContext(dispatchers.default) {
        api.getBopProduct(retailerProductId)
            .let(detailsMapper::toDomainModel)
    }

    /**
     * Uses the featured-related endpoint and tags every mapped item with origin "related".
     */
    suspend fun getRelatedProducts(
        retailerProductId: String,
    ) = withContext(dispatchers.default) {
        api.getRelatedFeaturedProducts(retailerProductId)
            .let {
                productMapper.mapProducts(
                    products = it.decoratedProducts,
                    missedPromotions = it.missedPromotions,
                    origin = "related",
                )
            }
    }

    /**
     * Same mapping as getRelatedProducts, but from the similar-products endpoint and tagged with
     * origin "similar".
     */
    suspend fun getSimilarProducts(
        retailerProductId: String,
    ) = withContext(dispatchers.default) {
        api.getSimilarProducts(retailerProductId)
            .let {
                productMapper.mapProducts(
                    products = it.decoratedProducts,
                    missedPromotions = it.missedPromotions,
                    origin = "similar",
                )
            }
    }

    /**
     * Calls a different endpoint from getRelatedProducts, one that takes the limit, yet uses the
     * same "related" origin tag, so the mapped items cannot be told apart by origin.
     */
    suspend fun getRelatedProductsWithLimit(
        retailerProductId: String,
        limit: Int,
    ) = withContext(dispatchers.default) {
        api.getRelatedProducts(
            retailerProductId,
            limit,
        ).let { items ->
            productMapper.mapProducts(
                products = items.decoratedProducts,
                missedPromotions = items.missedPromotions,
                origin = "related",
            )
        }
    }

    // Runs on the caller's context; a failed result is passed through unchanged
    suspend fun getProductsByIds(
        ids: List<String>,
    ) = when (val result = api.fetchProductsByIds(ids)) {
        is Result.Success -> productMapper.mapProducts(
            products = result.data.items,
            missedPromotions = result.data.missedPromotions,
        ).asSuccess()
        else -> result
    }

    /**
     * Wraps the three ids into one request DTO and maps the returned alternatives without an
     * origin tag, unlike the related and similar lists.
     */
    suspend fun getProductDetailsForFulfillment(
        retailerProductId: String,
        fulfillmentId: String,
        regionId: String,
    ) = withContext(dispatchers.default) {
        api.fetchAlternatives(ProductAlternativesRequestDto(retailerProductId, fulfillmentId, regionId))
            .let { productMapper.mapProducts(it.alternatives, missedPromotions = it.missedPromotions) }
    }
}
