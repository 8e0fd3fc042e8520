/*
 * Implements ProductDetailsCallbacks with methods that take their arguments and return Unit,
 * except formatPrice, which returns a string. No method reads or changes state, so callers can
 * invoke them in any order and repeatedly with no side effects.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.domain.model.advertisement.Banner
import com.renmero.mobile.android.core.common.domain.model.product.ProductDetails
import com.renmero.mobile.android.core.common.reference.PromotionReference
import com.renmero.mobile.android.core.common.reference.RetailerPromotionReference
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.product.domain.model.ProductImageRequest
import org.joda.money.Money

/**
 * Holds no fields, so one instance can be shared across any number of callers.
 */
class ProductDetailsScreenCallbacks : ProductDetailsCallbacks {
    override fun onClose() = Unit
    override fun onBackClick() = Unit
    override fun onRetryClick() = Unit
    override fun onAddToBasketClick() = Unit
    /**
     * Uses Joda-Money's toString, which puts the currency code before the amount, so 12.5 EUR
     * gives "EUR 12.50" with no locale formatting.
     */
    override fun formatPrice(price: Money): String = price.toString()
    override fun onPromotionClick(productId: String, promotion: ProductDetails.Promotion) = Unit
    /**
     * Ignores all six arguments, including index, so no range or null check happens here.
     */
    override fun onPromotionProductClick(
        productItem: ProductItem,
        promotionReference: PromotionReference,
        index: Int,
        promotionName: String,
        promotionType: PromotionType,
        retailerPromotionReference: RetailerPromotionReference
    ) = Unit

    /**
     * Image, banner and similar-products events are all discarded, and nothing links a shown call
     * to a later click call.
     */
    override fun onProductImageClick(productImageRequest: ProductImageRequest) = Unit
    override fun onHorizontalBannerShown(horizontalBannerState: HorizontalBannerState) = Unit
    override fun onHorizontalBannerClick(horizontalBannerState: HorizontalBannerState) = Unit
    override fun onBannerClick(banner: Banner, bannerImageUrl: String) = Unit
    override fun onBannerShown(banner: Banner, bannerImageUrl: String) = Unit
    override fun onSimilarProductsClick() = Unit

    /**
     * Review, size, origin, list, share, financing and badge actions likewise return Unit with no
     * effect.
     */
    override fun onReviewsClick() = Unit
    override fun onSizeInfoClick() = Unit
    override fun onCountryOfOriginClick() = Unit
    override fun onFavoriteClick() = Unit
    override fun onListClick() = Unit
    override fun onRegularsClick() = Unit
    override fun onShareClick() = Unit
    override fun onShowFinancingOptionsButtonClicked() = Unit
    override fun onShowMoreReviews() = Unit
    override fun onWriteReviewClick() = Unit
    override fun pharmacyBadgeActionClick() = Unit
}
