package com.renmero.mobile.android.feature.browse.analytics.event

/**
 * What a browse analytics event reports (ViewSubCategoryEvent carries it; its payload does not send
 * it). Only the action the browse events build is listed.
 */
enum class BrowseEventAction {
    SUB_CATEGORY_IMAGE_IMPRESSION,
}
