/*
 * Shows the filter screen in a bottom sheet that cannot be dragged, and passes its Compose content
 * a view model built from the arguments that newInstance packs. Canceling the dialog only reaches
 * the view model's tracking.
 */
package com.renmero.mobile.android.feature.filters.ui.filters

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint
class FiltersBottomSheetFragment : Hilt_FiltersBottomSheetFragment() {
    private val viewModel by viewModels<FiltersViewModel>()

    /**
     * Canceling the dialog only records analytics here. No FilterDialogResult is posted, unlike
     * the view model's dismiss path.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onCancelled()
    }

    /**
     * Dragging is turned off so a swipe cannot close the sheet. The as? cast makes this do nothing
     * when the dialog is not a BottomSheetDialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)
            ?.behavior
            ?.setDraggable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = content {
        FiltersScreen(
            viewModel = viewModel,
            resolveDialog = { this@FiltersBottomSheetFragment },
        )
    }

    companion object {
        fun newInstance(
            filters: List<FilterGroup>,
            pageViewId: UUID?,
        ) = FiltersBottomSheetFragment().apply {
            // These keys are the same ones the view model reads from SavedStateHandle. The page
            // view id is stored as a string, and a null id stays absent when it is read back.
            arguments = bundleOf(
                FiltersViewModel.ARG_FILTERS to filters,
                FiltersViewModel.ARG_PAGE_VIEW_ID to pageViewId?.toString(),
            )
        }
    }
}
