/*
 * Holds optional accessibility texts for the previous-page and next-page arrows.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy

data class NavigationArrowState(
    val prevPageAccessibilityText: String?,
    val nextPageAccessibilityText: String?
)
