/*
 * Shows a title and message in an AlertDialog with a single positive button. The text reaches the
 * dialog only through the arguments bundle that newInstance sets and onCreateDialog reads back.
 * Arguments are kept when the fragment is recreated, so the text survives recreation. A fragment
 * built without newInstance shows just the button.
 */
package com.renmero.mobile.android.core.common.warning

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.renmero.mobile.android.core.ResourceIds

class WarnerDialogFragment : DialogFragment() {

    companion object {

        fun newInstance(title: String?, message: String): WarnerDialogFragment {
            val fragment = WarnerDialogFragment()
            // A null title is stored as is and passed unchanged to setTitle.
            fragment.arguments = bundleOf(
                "title" to title,
                "message" to message
            )
            return fragment
        }

    }

    /**
     * With no host activity no dialog is built: error throws IllegalStateException.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val hostActivity: FragmentActivity? = activity
        if (hostActivity != null) {
            val builder = AlertDialog.Builder(hostActivity)
            arguments?.let {
                val title = it.getString("title")
                val message = it.getString("message")
                builder.setTitle(title)
                builder.setMessage(message)
            }
            // The handler does nothing itself; as with any AlertDialog button by default, pressing
            // it dismisses the dialog.
            val dialog = builder.setPositiveButton(ResourceIds.dialogButtonLabel) { dialogInterface, which ->
                onDismissClicked(hostActivity, dialogInterface, which)
            }.create()
            if (dialog != null)
                return dialog
        }
        error("Dialog must be hosted by an Activity!")
    }

    /**
     * The parameters match the click listener's shape but are unused, so the warning is silenced.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onDismissClicked(activity: FragmentActivity, di: DialogInterface, which: Int) {}

}
