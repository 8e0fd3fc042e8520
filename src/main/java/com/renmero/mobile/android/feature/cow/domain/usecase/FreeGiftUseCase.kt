/*
 * Adds or removes a free gift in the basket from the checkout walk page. It builds one request
 * carrying the product, the promotion and page analytics, then sends it through the repository. On
 * success the returned basket goes to the basket use case; on failure the error goes to the error
 * handler. Breadcrumb logs mark the start and the outcome, and the network result is returned
 * unchanged so the caller can react too.
 */
package com.renmero.mobile.android.feature.cow.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.common.data.datasource.network.dto.AnalyticsDtoMapper
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.util.logBreadcrumb
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.cow.data.CowRepository
import com.renmero.mobile.android.feature.cow.data.dto.FreeGiftUpdateDto
import com.renmero.mobile.android.lib.basket.data.mapper.BasketPageAnalyticsMapper
import com.renmero.mobile.android.lib.basket.domain.usecase.ApplyBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketErrorHandler
import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketUpdateAnalyticsDto
import com.renmero.mobile.core.basket.domain.model.Basket
import timber.log.Timber
import java.util.UUID

class FreeGiftUseCase @Inject constructor(
    private val dataSource: CowRepository,
    private val basketUseCase: ApplyBasketUseCase,
    private val errorReporter: BasketErrorHandler,
    private val analyticsMapper: BasketPageAnalyticsMapper,
) {

    /**
     * Suspends for the network call. pageViewId feeds both the analytics event and the repository
     * call. The returned value is the same Success or Failure that already drove the basket update
     * or the error handling.
     */
    suspend fun updateFreeGift(
        add: Boolean,
        productItem: ProductItem,
        promotionId: String,
        addedFromSection: String,
        pageViewId: UUID,
        productList: AnalyticsProductListData,
    ): Result<Basket, Throwable> {
        // The same verb appears in all three breadcrumbs, so start and outcome logs line up; for
        // example, add = true gives "add".
        val action = if (add) "add" else "remove"
        Timber.logBreadcrumb("cow: $action free gift started for product: ${productItem.productId}")

        // A null analytics product list gives a null list name here rather than an error.
        val analytics = analyticsMapper.mapPageEvent(
            PageId.CHECKOUT_WALK_FREE_GIFT,
            productItem,
            productList.analyticsProductList?.name,
            pageViewId,
        )

        // The same request body is sent for both adding and removing the gift
        val request = FreeGiftUpdateDto(
            productItem.productId,
            promotionId,
            productItem.isFeatured,
            BasketUpdateAnalyticsDto(addedFromSection = addedFromSection),
            AnalyticsDtoMapper.toNetworkDto(analytics),
        )

        // Both branches get the same pageViewId and request; the add flag decides only which
        // repository method is called.
        val networkResult = when (add) {
            true -> {
                dataSource.updateCow(
                    pageViewId,
                    request,
                )
            }
            false -> {
                dataSource.createCow(
                    pageViewId,
                    request,
                )
            }
        }
        when (networkResult) {
            is Result.Success -> {
                val basket = networkResult.data
                // The basket is applied before the success breadcrumb and before returning, so
                // shared basket state is already updated when the caller gets the result.
                basketUseCase.apply(basket)
                Timber.logBreadcrumb("cow: free gift $action success")
            }
            is Result.Failure -> {
                val error = networkResult.error
                errorReporter.handleError(error)
                // Only the error's simple class name is logged, not its message.
                Timber.logBreadcrumb("cow: free gift $action failed with ${error.javaClass.simpleName}")
            }
            else -> Unit
        }
        return networkResult
    }
}
