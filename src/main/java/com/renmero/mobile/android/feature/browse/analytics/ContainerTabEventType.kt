package com.renmero.mobile.android.feature.browse.analytics

/**
 * The page event sent when a tab of the browse container is clicked: its type and description.
 */
enum class ContainerTabEventType(val type: String, val description: String) {
    PRODUCTS("PRODUCTS", ""),
    RECIPES("RECIPES", ""),
}
