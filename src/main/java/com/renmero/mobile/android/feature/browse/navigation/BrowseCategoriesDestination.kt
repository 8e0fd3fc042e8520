/*
 * Serializable navigation route to the categories screen, carrying its arguments as one value.
 */
package com.renmero.mobile.android.feature.browse.navigation

import com.renmero.mobile.android.feature.browse.ui.categories.BrowseCategoriesArgs
import kotlinx.serialization.Serializable

@Serializable
data class BrowseCategoriesDestination(
    val args: BrowseCategoriesArgs,
)
