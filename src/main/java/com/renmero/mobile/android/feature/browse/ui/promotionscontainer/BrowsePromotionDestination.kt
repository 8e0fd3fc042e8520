package com.renmero.mobile.android.feature.browse.ui.promotionscontainer

import com.renmero.mobile.android.feature.browse.ui.categories.BrowseCategoriesArgs
import kotlinx.serialization.Serializable

/**
 * Navigation destination wrapping [BrowseCategoriesArgs].
 *
 * @property args Arguments passed to the destination.
 */
@Serializable
data class BrowsePromotionDestination(
    val args: BrowseCategoriesArgs,
)
