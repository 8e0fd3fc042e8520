/*
 * Holds a category id with its sequence; categoryType defaults to DefaultCategory when omitted.
 */
package com.renmero.mobile.android.feature.home.domain.model

import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType

data class CategoryImpressionInfo(
    val categoryId: String,
    val sequence: Int,
    val categoryType: CategoryType = CategoryType.DefaultCategory,
)
