package com.renmero.mobile.android.feature.browse.ui.categories

import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType

/** Test tags of the category rows, named like the screen's other BrowseCategories_ tags. */
internal object BrowseCategoriesTestTags {
    fun categoryTag(index: Int, type: CategoryType): String = "BrowseCategories_${type.name}$index"
}
