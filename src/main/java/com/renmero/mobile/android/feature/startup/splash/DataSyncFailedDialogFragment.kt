/*
 * Shows a data-sync-failure alert whose single button runs a callback supplied by the host and
 * then dismisses the dialog. Hosts create it with newInstance and register the callback through
 * setConfirmListener before the button is pressed.
 */
package com.renmero.mobile.android.feature.startup.splash

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.renmero.mobile.android.core.ResourceIds

class DataSyncFailedDialogFragment : DialogFragment() {

    private var confirmListener: (() -> Unit)? = null

    fun setConfirmListener(listener: (() -> Unit)) {
        confirmListener = listener
    }

    companion object {

        fun newInstance() = DataSyncFailedDialogFragment()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireActivity())
            .setMessage(ResourceIds.dataSyncFailedMessage)
            .setPositiveButton(ResourceIds.dataSyncFailedButton, ::onConfirmClicked)
            .setCancelable(false)
            .create()

        // Also blocks dismissal by tapping outside, leaving the button as the intended way out.
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    private fun onConfirmClicked(dialogInterface: DialogInterface, which: Int) {
        // If no listener was set, the safe call does nothing and the dialog is simply dismissed.
        confirmListener?.invoke()
        dismiss()
    }
}
