/*
 * Calls HomeService and maps each successful response into the type the repository returns, while
 * failures pass through unchanged. Featured products are requested with the current layout size
 * from screenSizeProvider, then reshaped by ProductItemMapper with origin "featured". Both home
 * page calls send their response through HomeDomainMapper.mapBlocks. No state is kept between
 * calls, so each method can be called on its own and in any order.
 */
package com.renmero.mobile.android.feature.home.data.datasource.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.ResultUtils
import com.renmero.mobile.android.feature.home.data.datasource.network.dto.ComponentisedAreaDto
import com.renmero.mobile.android.feature.home.data.mapper.HomeDomainMapper
import com.renmero.mobile.android.lib.browse.data.model.BrowseLayoutSizer
import com.renmero.mobile.android.lib.home.data.network.dto.HomeFeaturedProductsDto
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper

class HomeNetworkDataSource(
    private val service: HomeService,
    private val productMapper: ProductItemMapper,
    private val homeMapper: HomeDomainMapper,
    private val screenSizeProvider: BrowseLayoutSizer,
) {

    suspend fun fetchFeaturedProducts(): Result<HomeFeaturedProductsDto, Throwable> =
        when (val result = service.getFeaturedProducts(screenSizeProvider.getLayoutSize())) {
            is Result.Success -> {
                val dto = result.value
                // Only the products and missedPromotions of the response go to mapProducts, and
                // the mapped result is wrapped again as a success.
                ResultUtils.success(
                    productMapper.mapProducts(
                        products = dto.products,
                        origin = "featured",
                        missedPromotions = dto.missedPromotions,
                    ),
                )
            }
            is Result.Failure -> result
        }

    suspend fun fetchLoggedInHomePage(): Result<ComponentisedAreaDto, Throwable> {
        // mapBlocks runs only on success; a Failure returns the service's own result, so its
        // Throwable reaches the caller untouched.
        return when (val result = service.getLoggedInHomePage()) {
            is Result.Success -> ResultUtils.success(homeMapper.mapBlocks(result.value))
            is Result.Failure -> result
        }
    }

    /**
     * Works like fetchLoggedInHomePage and differs only in the endpoint it calls.
     */
    suspend fun fetchLoggedOutHomePage(): Result<ComponentisedAreaDto, Throwable> {
        return when (val result = service.getLoggedOutHomePage()) {
            is Result.Success -> ResultUtils.success(homeMapper.mapBlocks(result.value))
            is Result.Failure -> result
        }
    }
}
