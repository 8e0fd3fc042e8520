/*
 * Confirmation dialog fragment with one or two buttons, configured only through the argument
 * bundle built by the two factory methods. onCreate copies the arguments into fields and dismisses
 * early when button labels are missing. onCreateDialog builds the frame with DialogBuilderImpl and
 * styles every view but leaves the content hidden. A lifecycle coroutine fills in and reveals the
 * content once the fragment is resumed. Button and cancel clicks post a result to
 * parentFragmentManager under requestKey, carrying request_code and result_code, then dismiss.
 */
package co.lorbemex.android.app.confirmation

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast

import co.lorbemex.android.R
import co.lorbemex.android.app.common.BaseDialogFragment
import co.lorbemex.android.app.common.DialogBuilderImpl
import co.lorbemex.android.common.util.DialogUtil
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.libs.materialcamera.util.Degrees
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetViewStyler

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Dialog for the generic confirmation dialog, with title, description and 2 buttons.
 */
class ConfirmationDialogFragment : BaseDialogFragment() {

    /**
     * Kept so the delayed reveal coroutine can reach the title view after onCreateDialog returns.
     */
    private var titleView: TextView? = null
    private var message: String? = null
    private var firstButton: String? = null
    private var secondButton: String? = null
    private var requestKey: String? = null
    /**
     * Int.MIN_VALUE is also the fallback in onCreate when the arguments carry no code, and it is
     * echoed back unchanged in results.
     */
    private var requestCode = Int.MIN_VALUE
    /**
     * Both flags stay null when there is no argument bundle. The `== false` / `== true` checks
     * then treat null like "two buttons, no icon" for the second-button test and like "hide" for
     * the icon.
     */
    private var showIcon: Boolean? = null
    private var showSingleButton: Boolean? = null

    /**
     * Reports a cancel result (result_code 0) only when a request key exists. The
     * isAdded/!isRemoving guard keeps a second call from dismissing again.
     */
    override fun dismissDialog() {
        val args = bundleOf("request_code" to requestCode, "result_code" to RESULT_CANCELED)
        requestKey?.let { key ->
            parentFragmentManager.setFragmentResult(key, args)
        }
        if (isAdded && !isRemoving) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // title is the inherited fragment property, which DialogBuilderImpl.build() also assigns
        // from the builder's own title.
        arguments?.let { args ->
            title = args.getString(KEY_TITLE, null)
            message = args.getString(KEY_MESSAGE, null)
            firstButton = args.getString(KEY_FIRST_BUTTON, null)
            secondButton = args.getString(KEY_SECOND_BUTTON, null)
            requestKey = args.getString(KEY_ARGS_REQUEST_KEY, null)
            requestCode = args.getInt(KEY_ARGS_REQUEST_CODE, Int.MIN_VALUE)
            showIcon = args.getBoolean(KEY_SHOW_ICON, false)
            showSingleButton = args.getBoolean(KEY_SHOW_SINGLE_BUTTON, false)
        }

        // Dismisses when the first label is missing, or when the second is missing in two-button
        // mode. newSingleButtonInstance sets showSingleButton to true, so a missing second label
        // is allowed there.
        if (firstButton.isNullOrEmpty() || (secondButton.isNullOrEmpty() && showSingleButton == false)) {
            if (isAdded && !isRemoving) {
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Create dialog
        val dialogBuilder = DialogBuilderImpl(this, ujetStyle)
        // WRAP_CONTENT replaces the screen-based default height. Because gravity is CENTER,
        // neither of build()'s BOTTOM/TOP margin branches applies.
        dialogBuilder.layoutResId = R.layout.ujet_dialog_alert_confirmation
        dialogBuilder.gravity = Gravity.CENTER
        dialogBuilder.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // setExitVisible(false) drops the flags to 0, so build() hides the exit button and skips
        // the header margin.
        val dialog = dialogBuilder
            .setExitVisible(false)
            .build()

        val window = dialog.window
        window?.let {
            // Lets the dialog window draw behind the system bars instead of being inset by them.
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }

        val title = dialog.findViewById<TextView>(R.id.title)
        UjetViewStyler.overrideTypeface(ujetStyle, title)
        UjetViewStyler.stylePrimaryText(ujetStyle, title)
        this.titleView = title

        val dividerLine = dialog.findViewById<LinearLayout>(R.id.divider_line)
        dividerLine.setBackgroundColor(ujetStyle.dividerBackgroundColor)

        val description = dialog.findViewById<TextView>(R.id.description)
        UjetViewStyler.overrideTypeface(ujetStyle, description)
        UjetViewStyler.styleSecondaryText(ujetStyle, description)
        // Description, cancel, both buttons and icon all start GONE; the coroutine below decides
        // which become visible.
        description.visibility = View.GONE

        val cancelButton = dialog.findViewById<ImageButton>(R.id.cancel_button)
        cancelButton.setOnClickListener {
            onCancelClicked(this, it)
        }
        cancelButton.visibility = View.GONE

        val firstButtonRes = dialog.findViewById<FancyButton>(R.id.first_button)
        firstButtonRes.text = firstButton
        firstButtonRes.setOnClickListener {
            onFirstButtonClicked(this, it)
        }
        UjetViewStyler.stylePrimaryButton(ujetStyle, firstButtonRes)
        firstButtonRes.visibility = View.GONE

        val secondButtonRes = dialog.findViewById<FancyButton>(R.id.second_button)
        secondButtonRes.text = secondButton
        secondButtonRes.setOnClickListener {
            onSecondButtonClicked(this, it)
        }
        UjetViewStyler.styleInvertedButton(ujetStyle, secondButtonRes)
        secondButtonRes.setCustomTypeFace(ujetStyle.typeFace)
        secondButtonRes.visibility = View.GONE

        val icon = dialog.findViewById<ImageView>(R.id.error_icon)
        icon.visibility = View.GONE

        Logger.debug("ConfirmationDialogFragment onCreateDialog completed")

        // Fill in and reveal the content shortly after the dialog is resumed
        lifecycleScope.launch {
            lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) {
                delay(50)

                titleView?.let {
                    if (this@ConfirmationDialogFragment.title.isNullOrEmpty()) {
                        it.visibility = View.GONE

                        dialog.findViewById<ConstraintLayout>(R.id.header_container)?.let { headerContainer ->
                            headerContainer.visibility = View.GONE
                        }

                        // With the header gone, the divider is made invisible and its top margin
                        // is zeroed so no empty gap stays above the description.
                        dividerLine.setBackgroundColor(Color.TRANSPARENT)
                        val params = dividerLine.layoutParams as MarginLayoutParams
                        params.topMargin = 0
                        dividerLine.layoutParams = params

                    } else {
                        it.text = this@ConfirmationDialogFragment.title
                        it.visibility = View.VISIBLE
                        DialogUtil.setAccessibleDescription(this@ConfirmationDialogFragment.title, it)
                    }
                }

                // An empty or null message leaves the description hidden.
                if (!message.isNullOrEmpty()) {
                    description.text = message
                    description.visibility = View.VISIBLE
                } else {
                    description.visibility = View.GONE
                }
                // Cancel and first button are shown in every case. The second button shows only
                // when showSingleButton is exactly false, and the icon only when showIcon is
                // exactly true; newSingleButtonInstance sets both to true, newInstance neither.
                cancelButton.visibility = View.VISIBLE
                firstButtonRes.visibility = View.VISIBLE
                if (showSingleButton == false) secondButtonRes.visibility = View.VISIBLE
                if (showIcon == true) icon.visibility = View.VISIBLE

                // Sent after the views are visible so accessibility focus lands on the title.
                titleView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }

        // In landscape the root ScrollView gets dialog padding as left and right margins.
        if (Degrees.isLandscape(Degrees.getDisplayRotation(context))) {
            dialog.findViewById<ScrollView>(R.id.root_view)?.let { rootView ->
                val params = rootView.layoutParams as MarginLayoutParams
                params.leftMargin = rootView.resources.getDimensionPixelSize(co.lorbemex.android.ui.R.dimen.ujet_dialog_padding)
                params.rightMargin = rootView.resources.getDimensionPixelSize(co.lorbemex.android.ui.R.dimen.ujet_dialog_padding)
                rootView.layoutParams = params
            }
        }

        return dialog
    }

    companion object {

        /**
         * Same value as Activity.RESULT_CANCELED (0); used only by dismissDialog.
         */
        private const val RESULT_CANCELED = 0
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_FIRST_BUTTON = "first_button"
        private const val KEY_SECOND_BUTTON = "second_button"
        private const val KEY_ARGS_REQUEST_KEY = "args_request_key"
        private const val KEY_ARGS_REQUEST_CODE = "args_request_code"
        private const val KEY_SHOW_ICON = "show_icon"
        private const val KEY_SHOW_SINGLE_BUTTON = "show_single_button"
        /**
         * Public so result listeners can tell the buttons apart, since both buttons send the same
         * result_code.
         */
        const val KEY_EXTRAS_FIRST_BUTTON_CLICKED = "extras_first_button_clicked"
        const val KEY_EXTRAS_SECOND_BUTTON_CLICKED = "extras_second_button_clicked"

        /**
         * Create a new instance of [ConfirmationDialogFragment]
         */
        fun newInstance(
            requestKey: String,
            requestCode: Int,
            title: String?,
            message: String?,
            firstButton: String,
            secondButton: String
        ): ConfirmationDialogFragment {
            // Leaves out the icon and single-button keys, so onCreate reads both as false and two
            // buttons show without an icon.
            return ConfirmationDialogFragment().apply {
                arguments = bundleOf(
                    KEY_TITLE to title,
                    KEY_MESSAGE to message,
                    KEY_FIRST_BUTTON to firstButton,
                    KEY_SECOND_BUTTON to secondButton,
                    KEY_ARGS_REQUEST_KEY to requestKey,
                    KEY_ARGS_REQUEST_CODE to requestCode
                )
            }
        }

        /**
         * Sets both single-button and icon flags, so the second button stays hidden and the error
         * icon is shown.
         */
        fun newSingleButtonInstance(
            title: String?,
            message: String?,
            firstButton: String,
            requestKey: String,
            requestCode: Int
        ): ConfirmationDialogFragment {
            return ConfirmationDialogFragment().apply {
                arguments = bundleOf(
                    KEY_TITLE to title,
                    KEY_MESSAGE to message,
                    KEY_FIRST_BUTTON to firstButton,
                    KEY_SHOW_SINGLE_BUTTON to true,
                    KEY_SHOW_ICON to true,
                    KEY_ARGS_REQUEST_KEY to requestKey,
                    KEY_ARGS_REQUEST_CODE to requestCode
                )
            }
        }

        fun onCancelClicked(dialog: ConfirmationDialogFragment, view: View) {
            dialog.dismissDialog()
        }

        /**
         * Posts RESULT_OK (-1) with KEY_EXTRAS_FIRST_BUTTON_CLICKED set to true, then dismisses
         * under the same guard as dismissDialog. Nothing is posted when requestKey is null.
         */
        fun onFirstButtonClicked(dialog: ConfirmationDialogFragment, view: View) {
            val args = bundleOf(
                KEY_EXTRAS_FIRST_BUTTON_CLICKED to true,
                "request_code" to dialog.requestCode,
                "result_code" to Activity.RESULT_OK
            )
            dialog.requestKey?.let { key ->
                dialog.parentFragmentManager.setFragmentResult(key, args)
            }
            if (dialog.isAdded && !dialog.isRemoving) {
                dialog.dismiss()
            }
        }

        /**
         * Same as the first-button handler, but flags KEY_EXTRAS_SECOND_BUTTON_CLICKED; the
         * result_code is identical, so only this key tells the buttons apart.
         */
        fun onSecondButtonClicked(dialog: ConfirmationDialogFragment, view: View) {
            val args = bundleOf(
                KEY_EXTRAS_SECOND_BUTTON_CLICKED to true,
                "request_code" to dialog.requestCode,
                "result_code" to Activity.RESULT_OK
            )
            dialog.requestKey?.let { key ->
                dialog.parentFragmentManager.setFragmentResult(key, args)
            }
            if (dialog.isAdded && !dialog.isRemoving) {
                dialog.dismiss()
            }
        }
    }
}
