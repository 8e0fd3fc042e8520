package com.renmero.mobile.android.lib.product.ui.model

/**
 * The sections of the product details screen that a screen configuration can enable.
 */
public enum class ProductPlacement {
    TOP_BANNER,
    IMAGE_CAROUSEL,
    LAGER_IMAGES,
    PHARMACY_BADGE,
    PROMOTIONS,
    ACTION_BUTTONS,
    DESCRIPTION,
    LIFE_STYLE,
    DETAILS_SECTIONS,
    RATINGS_SUMMARY,
    ADD_REVIEW_BUTTON,
    BRAND_FILTER,
    CONTENT_BLOCK,
    RELATED_PRODUCTS,
    SIMILAR_PRODUCTS,
    BOTTOM_BANNER,
    BOTTOM_BAR,
    BOTTOM_SHEET_TITLE,
    BOTTOM_SHEET_BUTTON,
}
