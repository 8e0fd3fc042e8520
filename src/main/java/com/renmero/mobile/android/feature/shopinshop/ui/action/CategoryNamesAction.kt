/*
 * Builds one string from the presenter's categories by joining their names with a pipe, leaving
 * out any category whose name is exactly "default".
 */
package com.renmero.mobile.android.feature.shopinshop.ui.action

import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.lib.browse.ui.items.CategoryItemsPresenter
import com.renmero.mobile.android.lib.shopinshop.ui.action.ActionTextProvider

class CategoryNamesAction @javax.inject.Inject constructor(private val items: CategoryItemsPresenter) : ActionTextProvider {
    override fun invoke(): String {
        @Suppress("UNCHECKED_CAST")
        val categories = items.categories as List<Category>
        return categories.joinCategoryNames()
    }

    /**
     * For names Shoes, default, Bags this returns "Shoes|Bags"; the order of the list is kept.
     */
    fun List<Category>.joinCategoryNames() = map(Category::name)
        .filter { it != "default" }
        .joinToString("|")
}
