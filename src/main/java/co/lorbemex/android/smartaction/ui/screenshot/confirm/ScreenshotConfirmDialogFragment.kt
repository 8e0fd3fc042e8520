/*
 * Shows a centered dialog that asks the user to take a screenshot or cancel. onCreate creates the
 * presenter first. onCreateDialog then builds the dialog from the shared style and wires both
 * buttons. The button handlers act only once that presenter exists, and they reach back through it
 * to this same view. Taking a screenshot switches the ongoing smart action to the preview type,
 * closes the dialog without clearing it, finishes the host activity and schedules a return after
 * one second. Cancelling or dismissing reports a "photo" result and closes with destroy set, which
 * clears the ongoing smart action from local storage.
 */
package co.lorbemex.android.smartaction.ui.screenshot.confirm

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import co.lorbemex.android.R
import co.lorbemex.android.app.common.BaseDialogFragment
import co.lorbemex.android.app.common.DialogBuilder
import co.lorbemex.android.app.common.DialogBuilderImpl
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.extensions.applyScreenSizeToDialog
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.manager.SmartActionManager
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetViewStyler

/**
 * A dialog for a screenshot confirmation.
 */
class ScreenshotConfirmDialogFragment : BaseDialogFragment(), ScreenshotConfirmContract.View {
    /**
     * Set in onCreate; both click handlers and dismissDialog do nothing while it is still null.
     */
    private var presenter: ScreenshotConfirmPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter holds this fragment as its view, so the handlers reach isActive and the
        // close and finish calls through it.
        presenter = ScreenshotConfirmPresenter(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: DialogBuilder = DialogBuilderImpl(this, ujetStyle)
        builder.layoutResId = R.layout.ujet_dialog_screenshot_confirm_full
        builder.title = builder.context.resources.getString(R.string.ujet_screenshot_title)
        builder.message = builder.context.resources.getString(R.string.ujet_screenshot_description)
        // Height wraps the content, unlike the preview dialog, which computes a pixel height from
        // the display.
        builder.height = ViewGroup.LayoutParams.WRAP_CONTENT
        builder.gravity = Gravity.CENTER

        // Exit visibility is turned off, leaving the two buttons and dismissDialog as the ways
        // this dialog ends its action.
        val dialog = builder
                .setExitVisible(false)
                .applyScreenSizeToDialog(context)
                .build()

        // Init layout
        val icon = dialog.findViewById<ImageView>(R.id.icon)
        // Tints the icon with the style's primary color.
        icon.setColorFilter(ujetStyle.colorPrimary)
        val takeScreenshotButton = dialog.findViewById<FancyButton>(R.id.take_screenshot_button)
        val takeScreenshotStyle = ujetStyle
        // Styling is applied only when the button is found in the layout.
        if (takeScreenshotButton != null) {
            UjetViewStyler.stylePrimaryButton(takeScreenshotStyle, takeScreenshotButton)
        }
        takeScreenshotButton.setOnClickListener {
            if (presenter != null) {
                // Switch the ongoing smart action to the screenshot preview
                SmartActionManager.localRepository.setOngoingSmartAction(
                        SmartActionManager.localRepository.ongoingSmartActionId,
                        SmartActionType.SCREENSHOT_PREVIEW,
                        true
                )
                // Closing with destroy false keeps the ongoing smart action that was just switched
                // to SCREENSHOT_PREVIEW, instead of clearing it.
                if (presenter!!.view.isActive) {
                    presenter!!.view.closeScreenshotDialog(false)
                    // The host activity is finished only after the dialog is dismissed, and only
                    // while the view is active.
                    presenter!!.view.finishActivity()
                }
                // The return is scheduled after DELAY_MILLIS (1000 ms) whether or not the view was
                // still active.
                SmartActionManager.delayReturnToUjet(DELAY_MILLIS)
            }
        }
        val cancelButton = dialog.findViewById<FancyButton>(R.id.cancel_button)
        val cancelStyle = ujetStyle
        if (cancelButton != null) {
            UjetViewStyler.styleInvertedButton(cancelStyle, cancelButton)
        }
        cancelButton.setOnClickListener {
            if (presenter != null) {
                // Cancel reports a "photo" result before closing, the same steps dismissDialog
                // takes.
                SmartActionManager.reportActionResult("photo")
                if (presenter!!.view.isActive) {
                    // destroy true makes the close also clear the ongoing smart action after
                    // dismissing.
                    presenter!!.view.closeScreenshotDialog(true)
                }
            }
        }

        // Match the cancel button's height to the take screenshot button
        cancelButton.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the height copy runs once, on the first
                // layout pass, and not on every later layout.
                cancelButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val params = cancelButton.layoutParams!!
                // By the time of this layout pass the take-screenshot button has its measured
                // height, so copying it gives both buttons the same height.
                params.height = takeScreenshotButton.height
                cancelButton.layoutParams = params
            }
        })

        return dialog
    }

    override fun finishActivity() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.finish()
    }

    /**
     * Always dismisses; with destroy true it also clears the ongoing smart action through a
     * LocalRepository built from the application context, a step skipped when there is no
     * activity.
     */
    override fun closeScreenshotDialog(destroy: Boolean) {
        dismiss()
        if (destroy) {
            activity?.applicationContext?.let {
                LocalRepository.getInstance(it, Configuration.getInstance()).clearOngoingSmartAction()
            }
        }
    }

    override fun dismissDialog() {
        // Repeats the cancel button's steps: report "photo", then close and clear if the view is
        // active; nothing happens before the presenter exists.
        presenter?.apply {
            SmartActionManager.reportActionResult("photo")
            if (view.isActive) {
                view.closeScreenshotDialog(true)
            }
        }
    }

    companion object {
        /**
         * Delay in milliseconds before the manager returns after the take-screenshot click.
         */
        private const val DELAY_MILLIS: Long = 1000
    }
}
