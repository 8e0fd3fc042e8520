/*
 * Holds the browse-categories screen state: a loading, success or error phase plus the data to
 * show. Every field has a default except showProductCount, so the starting state is Loading with
 * no categories.
 */
package com.renmero.mobile.android.feature.browse.ui.categories

import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.menucampaigns.domain.model.MenuCampaign

internal data class BrowseCategoriesState(
    val state: ViewState = ViewState.Loading,
    val allCategory: Category? = null,
    val sections: List<Category> = emptyList(),
    val campaigns: List<MenuCampaign> = emptyList(),
    val contentBlock: ContentBlockUiModel? = null,
    val showProductCount: Boolean,
) {
    /**
     * The sealed class holds three singleton objects, so a when over ViewState that names all
     * three needs no else branch.
     */
    internal sealed class ViewState {
        internal data object Loading : ViewState()

        internal data object Success : ViewState()

        internal data object Error : ViewState()
    }
}
