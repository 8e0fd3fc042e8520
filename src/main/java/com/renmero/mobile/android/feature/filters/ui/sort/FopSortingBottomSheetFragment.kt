package com.renmero.mobile.android.feature.filters.ui.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.compose.content
import com.renmero.mobile.android.core.common.domain.SortOption
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FopSortingBottomSheetFragment : Hilt_FopSortingBottomSheetFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = content {
        val sortBy = parseSortBy(arguments)

        SortBottomSheetScreenKt.sortBottomSheetScreen(
            sortBy,
            { option: SortOption ->
                // Only report a new choice; picking the current one just closes the sheet
                if (!option.selected) {
                    // The result carries only the chosen option's sortOptionId, not the whole
                    // SortOption.
                    setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to option.sortOptionId))
                }
                dismiss()
            },
            ::dismiss,
            r.of(currentComposer),
            0,
        )
    }

    companion object {
        private const val REQUEST_KEY = "FopSortingBottomSheetFragmentRequest"
        private const val RESULT_KEY = "FopSortingBottomSheetFragmentResult"

        private const val ARG_SORT_BY = "argSortBy"

        /**
         * Returns an empty list when arguments are missing or hold no array, and silently drops
         * any element that is not a SortOption.
         */
        private fun parseSortBy(arguments: Bundle?): List<SortOption> =
            arguments?.getParcelableArray(ARG_SORT_BY)?.filterIsInstance<SortOption>() ?: emptyList()

        /**
         * Options travel as an array because bundleOf stores them as a Parcelable array, which
         * parseSortBy reads back under the same ARG_SORT_BY key.
         */
        fun newInstance(sortBy: List<SortOption>) = FopSortingBottomSheetFragment().apply {
            arguments = bundleOf(
                ARG_SORT_BY to sortBy.toTypedArray(),
            )
        }
    }
}
