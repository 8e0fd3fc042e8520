/*
 * Screen arguments that are both Parcelable and serializable; every field has a default, so an
 * instance can be built with no arguments, and sourceEventId is kept as a String.
 */
package com.renmero.mobile.android.feature.browse.ui.categories

import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class BrowseCategoriesArgs(
    val category: Category? = null,
    val showContentBlock: Boolean = false,
    val title: String = " ",
    val categoryTilesClicked: Boolean = false,
    val sourceEventId: String? = null,
    val viewedTagHistory: List<Category>? = null,
) : Parcelable
