/*
 * Holds one category impression as its category id, sequence and category type. Two impressions
 * are equal only when all three fields match, and the hash mixes the same three, so equal
 * impressions collapse to one entry in sets or map keys.
 */
package com.renmero.mobile.android.lib.browse.domain.model

import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType

class CategoryImpressionInfo(
    val categoryId: String,
    val sequence: Int,
    val categoryType: CategoryType
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryImpressionInfo) return false

        if (categoryId != other.categoryId) return false
        if (sequence != other.sequence) return false
        return categoryType == other.categoryType
    }

    override fun hashCode(): Int {
        var result = categoryId.hashCode()
        // The sequence Int adds its own value, after the running result is multiplied by 31.
        result = 31 * result + sequence
        result = 31 * result + categoryType.hashCode()
        return result
    }

    override fun toString(): String =
        "CategoryImpressionInfo(categoryId=$categoryId, sequence=$sequence, " +
        "categoryType=$categoryType)"
}
