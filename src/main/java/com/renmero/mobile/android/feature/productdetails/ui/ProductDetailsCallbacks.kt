/*
 * Lists the user actions a product details screen reports to its host: navigation, retry, basket,
 * favourite, list and regulars toggles, reviews, sharing, promotion and banner interactions. It
 * also includes one query, a price formatter the UI calls to turn a Money amount into display
 * text. Implementations receive calls only; the interface itself holds no state.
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

interface ProductDetailsCallbacks {

    fun onBackClick()

    fun onRetryClick()

    fun onAddToBasketClick()

    fun onSizeInfoClick()

    fun onSimilarProductsClick()

    /**
     * Receives a ProductImageRequest describing which image was tapped, so the handler can open
     * it.
     */
    fun onProductImageClick(productImageRequest: ProductImageRequest)

    fun onClose()

    fun onReviewsClick()

    /**
     * Carries the product id alongside the tapped promotion, because the promotion alone doesn't
     * identify the product.
     */
    fun onPromotionClick(productId: String, promotion: ProductDetails.Promotion)

    /**
     * Impression and click events for horizontal banners both take the full banner state.
     */
    fun onHorizontalBannerShown(horizontalBannerState: HorizontalBannerState)

    fun onHorizontalBannerClick(horizontalBannerState: HorizontalBannerState)

    /**
     * Impression and click events for standard banners pass the image URL that was displayed with
     * the banner.
     */
    fun onBannerShown(banner: Banner, bannerImageUrl: String)

    fun onBannerClick(banner: Banner, bannerImageUrl: String)

    fun onCountryOfOriginClick()

    fun onFavoriteClick()

    fun onListClick()

    fun onRegularsClick()

    fun onShareClick()

    fun onShowFinancingOptionsButtonClicked()

    fun onShowMoreReviews()

    fun onWriteReviewClick()

    fun pharmacyBadgeActionClick()

    /**
     * The only member that returns a value; the UI depends on it for price text.
     */
    fun formatPrice(price: Money): String

    /**
     * Gives the tapped promotion product, its index within the promotion list, and the promotion's
     * name, type and both references, so the handler needs no lookup.
     */
    fun onPromotionProductClick(
        productItem: ProductItem,
        promotionReference: PromotionReference,
        index: Int,
        promotionName: String,
        promotionType: PromotionType,
        retailerPromotionReference: RetailerPromotionReference,
    )
}
