/*
 * Bottom sheet fragment that hosts the FOP config tool composable. Once its dialog is shown, the
 * sheet can no longer be dragged, provided the dialog is a BottomSheetDialog.
 */
package com.renmero.mobile.android.feature.product.fopconfigtool.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.compose.content
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FopConfigToolBottomSheetFragment : Hilt_FopConfigToolBottomSheetFragment() {

    /**
     * Never reassigned in this class, so isTabletSupported always reports false.
     */
    private var skipCollapsed: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        content {
            FopConfigToolComposable()
        }

    override fun onDialogShow(dialog: Dialog, dialogInterface: DialogInterface) {
        (dialog as? BottomSheetDialog)?.behavior?.let {
            it.setDraggable(false)
        }
    }

    /**
     * Tablet support follows skipCollapsed and is false as long as that field keeps its initial
     * value.
     */
    override val isTabletSupported: Boolean get() = skipCollapsed

    companion object
}
