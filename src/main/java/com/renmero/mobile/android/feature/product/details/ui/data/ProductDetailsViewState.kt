/*
 * Holds one immutable snapshot of the product details screen: loading and error flags, the fetched
 * product, feature toggles, ad banner states, basket counter data and the ordered list of detail
 * items. Two getters read only detailsItem and recompute on every access, so they always match the
 * current list and never cache a stale position.
 */
package com.renmero.mobile.android.feature.product.details.ui.data

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans
import com.renmero.mobile.android.core.ui.CounterState
import com.renmero.mobile.android.feature.product.details.domain.model.ProductDetails
import com.renmero.mobile.android.feature.product.details.ui.data.item.HorizontalBannerItem
import com.renmero.mobile.android.feature.product.details.ui.data.item.LargerImagesItem
import com.renmero.mobile.android.feature.product.details.ui.data.item.ProductDetailsItem
import com.renmero.mobile.android.feature.product.details.ui.data.item.RatingsAndReviewsItem
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.product.domain.model.LegalInfo
import java.util.UUID

/**
 * As a data class, each change comes from copy(), which keeps unchanged fields. In
 * indexBeforeLargerImages, a missing LargerImagesItem gives -1 - 1 = -2, clamped to 0, and one at
 * index 0 also yields 0.
 */
data class ProductDetailsViewState(
    val loading: Boolean = false,
    val isError: Boolean = false,
    val error: Throwable? = null,
    val productDetails: ProductDetails? = null,
    val certificationLabels: List<CertificationItem> = emptyList(),
    val isRegularEnabled: Boolean = false,
    val isCompactShoppingToolsEnabled: Boolean = false,
    val similarProducts: List<ProductItem> = emptyList(),
    val relatedAndFeaturedProducts: List<ProductItem> = emptyList(),
    val isKoreanCountryOfOriginEnabled: Boolean = false,
    val isSectionsAccordionEnabled: Boolean = false,
    val isSectionInlineImagesEnabled: Boolean = false,
    val legalBadge: LegalInfo? = null,
    val financingPlans: FinancingPlans? = null,
    val contentBlockUiModel: ContentBlockUiModel? = null,
    val adBanners: AdvertisingBanners? = null,
    val topBannerState: HorizontalBannerState? = null,
    val bottomBannerState: HorizontalBannerState? = null,
    val counterState: CounterState = CounterState.Add,
    val basketQuantity: Int = 0,
    val pageViewId: UUID? = null,
    val successData: ProductDetailsSuccessUIData? = null,
    val verifyAgeClicked: Boolean = false,
    val showPharmacyBadge: Boolean = false,
    val isTabletLayout: Boolean = false,
    val detailsItem: List<ProductDetailsItem> = emptyList(),
) {
    // Position just before the larger images item, never below zero.
    val indexBeforeLargerImages: Int
        get() = (detailsItem.indexOfFirst { it is LargerImagesItem } - 1).coerceAtLeast(0)

    // Position of the below-grid ad banner, else of the ratings and reviews item, else the end of the list.
    val bottomBannerIndex: Int
        get() {
            // The below-grid banner wins even if reviews come first; with [Details, Reviews,
            // Banner(BELOW_GRID)] this returns 2, not 1.
            val bannerIndex = detailsItem.indexOfFirst {
                it is HorizontalBannerItem && it.placement == AdPlacement.BELOW_GRID
            }
            if (bannerIndex != -1) {
                return bannerIndex
            }
            // Only reached when no below-grid banner exists, so a banner with another placement
            // never counts.
            val reviewsIndex = detailsItem.indexOfFirst { it is RatingsAndReviewsItem }
            if (reviewsIndex != -1) {
                return reviewsIndex
            }
            // Returning size lets a caller append, so an empty list gives 0.
            return detailsItem.size
        }

    companion object {
        /**
         * Only loading is set, so the screen starts as loading, with every other field at its
         * default.
         */
        val EMPTY = ProductDetailsViewState(loading = true)
    }
}
