/*
 * Forwards each category impression record unchanged to the view model's onCategoryImpression,
 * usable wherever a callback is expected.
 */
package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.lib.browse.domain.model.CategoryImpressionInfo

class CategoryImpressionHandler(
    private val viewModel: HomeViewModel,
) : (CategoryImpressionInfo) -> Unit {
    override fun invoke(info: CategoryImpressionInfo) = viewModel.onCategoryImpression(info)
}
