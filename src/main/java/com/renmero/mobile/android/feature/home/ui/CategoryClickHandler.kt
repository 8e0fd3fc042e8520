/*
 * Passes each clicked category unchanged to the view model's onCategoryClick as a plain callback.
 */
package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.core.common.domain.model.browse.Category

class CategoryClickHandler(
    private val viewModel: HomeViewModel,
) : (Category) -> Unit {
    override fun invoke(category: Category) = viewModel.onCategoryClick(category)
}
