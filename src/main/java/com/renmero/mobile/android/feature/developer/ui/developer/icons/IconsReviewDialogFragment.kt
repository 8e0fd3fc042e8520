/*
 * Shows IconsReviewScreen in a bottom sheet through a Compose view wrapped in AppTheme, and the
 * screen's back callback dismisses the sheet. Tablet support is switched off, and each start tells
 * the sheet behavior not to skip its collapsed state.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.icons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.core.ui.bottomsheet.TabletSupportedBottomSheetDialogFragment

internal class IconsReviewDialogFragment : TabletSupportedBottomSheetDialogFragment() {

    override val isTabletSupported: Boolean = false

    override fun onStart() {
        super.onStart()
        // The safe cast leaves the behavior untouched when the dialog is null or not a
        // BottomSheetDialog.
        val sheetDialog = dialog as? BottomSheetDialog
        sheetDialog?.behavior?.skipCollapsed = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        ComposeView(requireContext()).apply {
            // Tying disposal to the view tree lifecycle ends the composition with the fragment's
            // view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    IconsReviewScreen(onBack = ::dismiss)
                }
            }
        }
}
