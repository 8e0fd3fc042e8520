/*
 * Breadcrumb is a value object for one level of a browse path. Two breadcrumbs are equal only when
 * the name, the retailer category id and the category id all match.
 */
package com.renmero.mobile.android.core.common.domain.model.browse

class Breadcrumb(
    val name: String,
    val retailerCategoryId: String,
    val categoryId: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Breadcrumb) return false

        if (name != other.name) return false
        if (retailerCategoryId != other.retailerCategoryId) return false
        if (categoryId != other.categoryId) return false

        return true
    }

    /**
     * The hash folds the three fields in the same order that equals compares them, multiplying by
     * 31 at each step, so equal breadcrumbs always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + retailerCategoryId.hashCode()
        result = 31 * result + categoryId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Breadcrumb(name=$name, retailerCategoryId=$retailerCategoryId, categoryId=$categoryId)"
    }
}
