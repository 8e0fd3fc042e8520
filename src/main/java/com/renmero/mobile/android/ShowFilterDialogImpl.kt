/*
 * Shows one of two filter bottom sheets over a fragment, choosing between them by the
 * FILTERS_UX_UPDATES flag, which is read on every call.
 */
package com.renmero.mobile.android

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.filters.ui.FiltersBottomSheetFragment
import com.renmero.mobile.android.feature.filters.ui.FopFilteringBottomSheetFragment
import com.renmero.mobile.android.lib.filters.ui.ShowFilterDialog
import java.util.UUID

class ShowFilterDialogImpl(private val isFeatureEnabled: IsFeatureEnabledUseCase) : ShowFilterDialog {
    override fun show(from: Fragment, filters: List<Filter>, pageViewId: UUID?) {
        // Only the flag-enabled sheet receives pageViewId; on the other path pageViewId is
        // dropped.
        if (isFeatureEnabled.execute(FeatureFlag.FILTERS_UX_UPDATES)) {
            // The child fragment manager attaches the sheet to the calling fragment rather than to
            // its activity.
            FiltersBottomSheetFragment
                .newInstance(filters, pageViewId)
                .show(from.childFragmentManager, "FiltersBottomSheet")
        } else {
            FopFilteringBottomSheetFragment
                .newInstance(filters)
                .show(from.childFragmentManager, "FopFilteringBottomSheetFragment")
        }
    }
}
