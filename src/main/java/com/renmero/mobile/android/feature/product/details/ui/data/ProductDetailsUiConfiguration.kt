/*
 * Holds one Boolean show flag per section plus an optional CustomButton; every flag defaults to
 * true and the button to null, so a no-argument instance shows everything.
 */
package com.renmero.mobile.android.feature.product.details.ui.data

/**
 * As a data class, copy(showPromotions = false) turns off one section and keeps every other value.
 */
public data class ProductDetailsUiConfiguration(
    val showImageCarousel: Boolean = true,
    val showActionButtons: Boolean = true,
    val showDescription: Boolean = true,
    val showPromotions: Boolean = true,
    val showLifeStyle: Boolean = true,
    val showBrandFiltered: Boolean = true,
    val showContentBlock: Boolean = true,
    val showTopBanner: Boolean = true,
    val showRelatedProducts: Boolean = true,
    val showSimilarProducts: Boolean = true,
    val showLagerImages: Boolean = true,
    val showBottomBanner: Boolean = true,
    val showRatingsSummary: Boolean = true,
    val showDetailsSection: Boolean = true,
    val showBottomBar: Boolean = true,
    val showPharmacyBadge: Boolean = true,
    val customButton: CustomButton? = null,
)
