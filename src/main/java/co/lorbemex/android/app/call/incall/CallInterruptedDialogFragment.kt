/*
 * A non-cancelable dialog for an interrupted call that offers to reconnect it or to close the
 * screen. The caller sets message and menuId before showing it. onCreate captures an inflater from
 * the activity, and onCreateDialog then inflates the content through createContentView, so
 * onCreate must run first. The first button restarts the call service for menuId. The second
 * button, and any dismissal, finish the hosting activity.
 */
package co.lorbemex.android.app.call.incall

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.text.HtmlCompat

import co.lorbemex.android.R
import co.lorbemex.android.app.common.BaseDialogFragment
import co.lorbemex.android.app.common.DialogBuilderImpl
import co.lorbemex.android.service.UjetCallService
import co.lorbemex.android.ui.button.FancyButton

/**
 * Dialog shown when a call was interrupted, offering to reconnect it.
 */
class CallInterruptedDialogFragment : BaseDialogFragment() {

    /**
     * Assigned in onCreate; createContentView dereferences it with !!, so building content before
     * onCreate throws.
     */
    private var inflater: LayoutInflater? = null
    private var contentView: ViewGroup? = null
    var message: String? = null
    /**
     * When null, the first button does nothing at all: it neither restarts the call nor finishes
     * the activity.
     */
    var menuId: Int? = null

    private fun createContentView(@LayoutRes layoutId: Int): ViewGroup {
        val viewGroup = inflater!!.inflate(layoutId, null) as ViewGroup

        viewGroup.findViewById<TextView>(R.id.message).also {
            // The resource string is formatted with message and then parsed as HTML, so markup in
            // either renders as styled text, not literal tags.
            val messageString = String.format(getString(R.string.ujet_call_reconnect_content), message)
            it.text = HtmlCompat.fromHtml(messageString, HtmlCompat.FROM_HTML_MODE_LEGACY)
            it.typeface = ujetStyle.typeFace
            it.setTextColor(ujetStyle.textSecondaryColor)
        }
        viewGroup.findViewById<FancyButton>(R.id.first_button).also {
            it.setOnClickListener { btn ->
                onFirstButtonClick(btn)
            }
        }
        viewGroup.findViewById<FancyButton>(R.id.second_button).also {
            it.setOnClickListener { btn ->
                onSecondButtonClick(btn)
            }
        }

        return viewGroup
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = LayoutInflater.from(activity)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rootView = inflater?.inflate(R.layout.ujet_dialog_base_rating, null) as ViewGroup?
        contentView = createContentView(R.layout.ujet_call_interrupted_dialog)

        // Not cancelable and with the exit button hidden, so the user can leave only through one
        // of the two buttons.
        return DialogBuilderImpl(this, ujetStyle).apply {
            customView = contentView
            isCancelable = false
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }.setExitVisible(false).build()
    }

    /**
     * Dismissing the dialog ends the whole screen by finishing the activity, not just the dialog.
     */
    override fun dismissDialog() {
        // Get the hosting activity to finish
        activity?.finish()
    }

    /**
     * Finishes the hosting activity.
     */
    private fun onSecondButtonClick(view: View) {
        // Get the hosting activity to finish
        activity?.finish()
    }

    /**
     * Restarts the call service for the saved menu and finishes the hosting activity.
     */
    private fun onFirstButtonClick(view: View) {
        activity?.also {
            // The restart and the finish both sit inside this let, so a null menuId skips both.
            menuId?.let { menuId ->
                UjetCallService.startCallService(it, menuId, null, false)
                it.finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference; onCreateDialog rebuilds contentView next time.
        contentView = null
    }
}
