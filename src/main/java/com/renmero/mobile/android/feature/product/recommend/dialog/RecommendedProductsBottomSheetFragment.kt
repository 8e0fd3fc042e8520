/*
 * Hosts the recommended-products screen in a bottom sheet dialog, gives the screen a provider for
 * this fragment and its dismiss function, and turns off dragging once the dialog is shown.
 */
package com.renmero.mobile.android.feature.product.recommend.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.compose.content
import com.google.android.material.bottomsheet.BottomSheetDialog

class RecommendedProductsBottomSheetFragment : Hilt_RecommendedProductsBottomSheetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = content {
        RecommendedProductsBottomSheetScreen(
            { this@RecommendedProductsBottomSheetFragment },
            ::dismiss,
        )
    }

    /**
     * The as? cast leaves any dialog that is not a BottomSheetDialog unchanged, so dragging stays
     * enabled for it.
     */
    override fun onDialogShow(dialog: Dialog, dialogInterface: DialogInterface) {
        (dialog as? BottomSheetDialog)?.behavior?.setDraggable(false)
    }
}
