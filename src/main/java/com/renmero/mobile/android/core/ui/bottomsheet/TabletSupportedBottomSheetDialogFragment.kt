/*
 * Sizes a bottom sheet dialog fragment once its dialog is shown. onCreateDialog installs a show
 * listener that runs the onDialogShow hook, then sets the sheet's peek height from
 * getMaxSheetHeight, then caps the sheet's width. The peek height is the activity content view's
 * height scaled by a fraction read once, lazily, from resources. Subclasses can override the hook,
 * the height and the tablet flag.
 */
package com.renmero.mobile.android.core.ui.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renmero.mobile.android.core.DimenIds

open class TabletSupportedBottomSheetDialogFragment : BottomSheetDialogFragment() {

    // Share of the content view's height the sheet may take, read from resources
    val widthFraction: Float by lazy {
        val outValue = TypedValue()
        context?.resources?.getValue(DimenIds.bottomSheetHeightFraction, outValue, true)
        outValue.float
    }

    open fun onDialogShow(dialog: Dialog, dialogInterface: DialogInterface) = Unit

    open val isTabletSupported: Boolean = true

    /**
     * With a content height of 2000 px and a fraction of 0.5, this gives 1000; with no activity or
     * content view it gives 0.
     */
    open fun getMaxSheetHeight(): Int {
        return ((activity?.findViewById<View>(android.R.id.content)?.height ?: 0) * widthFraction).toInt()
    }

    /**
     * Does nothing until the dialog exists, or if it is not a BottomSheetDialog.
     */
    fun setHideable(isHideable: Boolean) {
        val behavior = (dialog as? BottomSheetDialog)?.behavior
        behavior?.isHideable = isHideable
    }

    open fun applyPeekHeight(dialog: DialogInterface) {
        // The cast throws if the dialog is not a BottomSheetDialog; if the sheet view is missing,
        // the list is empty and no peek height is set.
        listOfNotNull((dialog as BottomSheetDialog).findViewById<FrameLayout>(MaterialR.id.design_bottom_sheet))
            .mapNotNull { bottomSheet ->
                BottomSheetBehavior.from(bottomSheet)
            }
            .forEach { behavior ->
                behavior.peekHeight = getMaxSheetHeight()
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface ->
            onDialogShow(dialog, dialogInterface)
            applyPeekHeight(dialogInterface)
            val behavior = (dialog as BottomSheetDialog).behavior
            // Tablet mode caps the width at Material's sheet max width; otherwise the cap is the
            // full display width.
            if (isTabletSupported) {
                behavior.setMaxWidth(resources.getDimensionPixelSize(MaterialR.dimen.material_bottom_sheet_max_width))
            } else {
                behavior.setMaxWidth(resources.displayMetrics.widthPixels)
            }
        }
        return dialog
    }

    companion object {
        /** The theme a sheet gets when it names none: 0, the dialog fragment's default theme. */
        const val DEFAULT_SHEET_OFFSET = 0
    }
}
