/*
 * Hosts the developer feature-flag screen as a bottom-sheet fragment whose view is a Compose tree,
 * and stops the sheet from being dragged once it starts.
 */
package com.renmero.mobile.android.feature.developer.ui.featureflags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.fragment.compose.content
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class FeatureFlagsBottomSheetFragment : Hilt_FeatureFlagsBottomSheetFragment() {

    private var fullscreen: Boolean = false

    /**
     * Tablet support follows the `fullscreen` field, which starts as false.
     */
    override val isTabletSupported: Boolean
        get() = fullscreen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        content { FeatureFlagsBottomSheetComposables.contentLambda.invoke(r.of(currentComposer), 0) }

    override fun onStart() {
        super.onStart()

        // The safe cast yields null when the dialog is not a BottomSheetDialog, and then the drag
        // setting is skipped.
        val bottomSheetBehavior = (dialog as? BottomSheetDialog)?.behavior
        bottomSheetBehavior?.setDraggable(false)
    }

    companion object
}
