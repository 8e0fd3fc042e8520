/*
 * Declares the callbacks the product details screen uses to report user actions to whatever
 * implements it. Every member except formatPrice returns Unit, so the screen gets nothing back
 * from a call except a formatted price.
 */
package com.renmero.mobile.android.feature.product.details.ui

import android.net.Uri
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion
import com.renmero.mobile.android.core.common.domain.model.ProductImage
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerPlacement
import com.renmero.mobile.android.core.common.domain.model.product.ProductDetailsSection
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import org.joda.money.Money

/**
 * Everything the product details screen reports back to its view model: navigation, the product's
 * images, promotions, adverts and sections, and the age verification dialogs.
 */
interface ProductDetailsListener {
    fun onBackClicked()

    fun onNavigateBack()

    fun onActionTriggered()

    fun onAttributeSelected(productId: String, promotion: ItemPromotion, promotionSequence: Int)

    /**
     * Takes a function over the product list instead of a list, so the caller passes the change to
     * make, not its result.
     */
    fun onFilterSelected(updateProducts: (List<ProductItem>) -> List<ProductItem>)

    /**
     * Unlike onAdvertisementViewed, a click also carries placementTrackId; the image URL, track
     * ids and index may each be null.
     */
    fun onAdvertisementClicked(
        banner: Advertisement,
        bannerImageUrl: String?,
        trackId: String?,
        placementTrackId: String?,
        index: Int?,
    )

    fun onAdvertisementViewed(
        banner: Advertisement,
        bannerImageUrl: String?,
        trackId: String?,
        index: Int?,
    )

    /**
     * Carries both promotionId and retailerPromotionId, together with the product, its index and
     * the promotion's name and type.
     */
    fun onPromotionClicked(
        productItem: ProductItem,
        promotionId: String,
        index: Int,
        promotionName: String,
        promotionType: PromotionType,
        retailerPromotionId: String,
    )

    fun onHorizontalBannerClicked(horizontalBannerState: HorizontalBannerState, placement: BannerPlacement)

    fun onRetryClicked()

    fun onImagesClicked(images: List<ProductImage>, startingPosition: Int)

    fun onTextClicked(brand: String)

    fun onShowMoreClicked()

    fun onCloseClicked()

    fun onReviewsClicked()

    fun onAddToListClicked()

    /**
     * targetUri is nullable, so implementations must handle a link without a target.
     */
    fun onUriClicked(targetUri: Uri?)

    fun onWebLinkClicked(message: String)

    /**
     * The result is nullable, so the screen must handle a price that comes back with no text.
     */
    fun formatPrice(price: Money): String?

    fun onReportProductClicked()

    fun onSeeAllReviewsClicked()

    fun onSectionExpandedChanged(section: ProductDetailsSection, sectionPosition: Int, expanded: Boolean)

    fun onAddToBasketClicked()

    fun onScrolledToRatings()

    fun onVerifyAgeClicked()

    fun onAlcoholAgeVerificationClicked()
}
