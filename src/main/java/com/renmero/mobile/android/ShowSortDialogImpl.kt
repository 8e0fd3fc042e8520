/*
 * Shows the sorting bottom sheet with the given sort options, attached to the calling fragment's
 * child fragment manager so that the sheet belongs to that fragment.
 */
package com.renmero.mobile.android

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.domain.SortOption
import com.renmero.mobile.android.feature.filters.ui.sort.FopSortingBottomSheetFragment
import com.renmero.mobile.android.lib.filters.ui.ShowSortDialog

class ShowSortDialogImpl : ShowSortDialog {
    override fun show(from: Fragment, sortBy: List<SortOption>) {
        FopSortingBottomSheetFragment
            .newInstance(sortBy)
            .show(from.childFragmentManager, "FopSortingBottomSheetFragment")
    }
}
