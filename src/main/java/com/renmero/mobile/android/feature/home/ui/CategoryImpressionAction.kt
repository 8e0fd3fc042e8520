/*
 * Exposes HomeViewModel.onCategoryImpression as a function value, passing each category impression
 * info object straight to the view model.
 */
package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.lib.browse.domain.model.CategoryImpressionInfo

private class CategoryImpressionAction(private val receiver: HomeViewModel) : (CategoryImpressionInfo) -> Unit {
    override fun invoke(p1: CategoryImpressionInfo) {
        receiver.onCategoryImpression(p1)
    }
}
