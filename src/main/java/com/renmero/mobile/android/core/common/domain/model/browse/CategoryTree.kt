/*
 * CategoryTree pairs an optional parent name and retailer id with its child categories, using
 * generated data-class equality.
 */
package com.renmero.mobile.android.core.common.domain.model.browse

data class CategoryTree(
    val categoryName: String? = null,
    val retailerCategoryId: String? = null,
    val categories: List<Category>
) {
    override fun toString(): String {
        return "CategoryCategories(categoryName=$categoryName, retailerCategoryId=$retailerCategoryId, categories=$categories)"
    }
}
