/*
 * Hosts the category filter as a Compose screen inside a bottom sheet fragment. Callers create it
 * through newInstance, which stores the categories and the optional page view id in the fragment
 * arguments under fixed keys, and onCreateView then renders FilterCategoryDialogScreen.
 */
package com.renmero.mobile.android.feature.filters.ui.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.compose.content
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

/**
 * Bottom sheet that shows the category filter.
 */
@AndroidEntryPoint
class FilterCategoryBottomSheetFragment : Hilt_FilterCategoryBottomSheetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        content {
            val fragment = this@FilterCategoryBottomSheetFragment
            FilterCategoryDialogScreen(
                dismissDialog = { fragment },
            )
        }

    companion object {
        /**
         * Inputs go into arguments rather than constructor parameters because the framework
         * recreates fragments through the no-argument constructor.
         */
        fun newInstance(
            categories: List<Category>,
            pageViewId: UUID?,
        ): FilterCategoryBottomSheetFragment = FilterCategoryBottomSheetFragment().apply {
            // The arguments bundle is kept across fragment recreation, so these values stay
            // available after a configuration change.
            arguments = bundleOf(
                "FILTER_CATEGORIES" to categories,
                "PAGE_VIEW_ID" to pageViewId,
            )
        }
    }
}
