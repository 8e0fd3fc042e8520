/*
 * Exposes HomeViewModel.onCategoryClick as a (Category) -> Unit callback that forwards the clicked
 * category unchanged.
 */
package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.core.common.domain.model.browse.Category

private class CategoryClickAction(private val receiver: HomeViewModel) : (Category) -> Unit {
    override fun invoke(p1: Category) {
        receiver.onCategoryClick(p1)
    }
}
