/*
 * Builds an AlertDialog from the arguments packed by create. Button clicks and cancellation each
 * map to a Result, which is sent through the parent fragment manager under the ARG_REQUEST_KEY
 * argument.
 */
package co.lorbemex.android.app.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A plain alert with a title, a message and two buttons. Its answer goes to the fragment result
 * listener registered under the "ARG_REQUEST_KEY" argument, as a [Result] that getResult reads.
 */
class BasicAlertDialogFragment : DialogFragment() {

    enum class Result {
        DIALOG_CANCELLED,
        DIALOG_POSITIVE_CLICKED,
        DIALOG_NEGATIVE_CLICKED
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_MESSAGE))
            .setPositiveButton(args.getString(ARG_POSITIVE)) { _, _ -> sendResult(Result.DIALOG_POSITIVE_CLICKED) }
            .setNegativeButton(args.getString(ARG_NEGATIVE)) { _, _ -> sendResult(Result.DIALOG_NEGATIVE_CLICKED) }
            .create()
    }

    /**
     * Cancelling, for example by back or an outside touch, reports DIALOG_CANCELLED. Button clicks
     * report their own results.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendResult(Result.DIALOG_CANCELLED)
    }

    /**
     * Nothing is sent when the ARG_REQUEST_KEY argument is absent. The bundle holds the enum name
     * under ARG_RESULT and the request code under "request_code".
     */
    private fun sendResult(result: Result) {
        val requestKey = arguments?.getString(ARG_REQUEST_KEY) ?: return
        parentFragmentManager.setFragmentResult(
            requestKey,
            bundleOf(ARG_RESULT to result.name, "request_code" to arguments?.getInt(ARG_REQUEST_CODE))
        )
    }

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_POSITIVE = "ARG_POSITIVE"
        private const val ARG_NEGATIVE = "ARG_NEGATIVE"
        private const val ARG_REQUEST_CODE = "ARG_REQUEST_CODE"
        private const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"
        private const val ARG_RESULT = "ARG_RESULT"

        @JvmStatic
        fun create(
            title: String?,
            message: String?,
            positiveButton: String?,
            negativeButton: String?,
            requestCode: Int
        ): BasicAlertDialogFragment = BasicAlertDialogFragment().apply {
            // No request key is among these arguments.
            arguments = bundleOf(
                ARG_TITLE to title,
                ARG_MESSAGE to message,
                ARG_POSITIVE to positiveButton,
                ARG_NEGATIVE to negativeButton,
                ARG_REQUEST_CODE to requestCode
            )
        }

        /**
         * A bundle without a result reads as DIALOG_CANCELLED.
         */
        @JvmStatic
        fun getResult(bundle: Bundle): Result =
            bundle.getString(ARG_RESULT)?.let { Result.valueOf(it) } ?: Result.DIALOG_CANCELLED
    }
}

/**
 * Returns without showing if a fragment with the same tag is already in fm. Otherwise the dialog
 * is shown synchronously with showNow.
 */
fun showUniqueNow(dialog: DialogFragment, fm: FragmentManager, tag: String?) {
    if (fm.findFragmentByTag(tag) != null) {
        return
    }
    dialog.showNow(fm, tag)
}
