/*
 * Shows a resize-text dialog on a long press and dismisses it when the finger lifts.
 * handleLongPress shows the dialog and sets a touch listener on the same view. That listener, on
 * ACTION_UP or ACTION_CANCEL while the shared isHandlingLongPress flag is set, dismisses the
 * dialog and clears the flag.
 */
package co.lorbemex.android.common.util

import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.FragmentManager

import co.lorbemex.android.app.error.ResizeTextDialogFragment

internal object TouchEventUtil {
    /**
     * The flag lives on the object, so all views share it, and no second dialog opens while a long
     * press is in progress.
     */
    @JvmField
    var isHandlingLongPress = false

    fun setLongPressListener(v: View, text: String, fragmentManager: FragmentManager) {
        v.setOnLongClickListener {
            handleLongPress(text, v, fragmentManager, it)
        }
    }

    fun handleLongPress(
        text: String,
        v: View,
        fragmentManager: FragmentManager,
        it: View?
    ): Boolean {
        val prevState = isHandlingLongPress
        if (!prevState) {
            val dialog = ResizeTextDialogFragment()
            val bundle = Bundle()
            bundle.putString("dialog_message", text)
            dialog.arguments = bundle
            // The release listener must be set before the dialog shows, so that lifting the finger
            // can find and dismiss this dialog.
            setTouchReleaseListener(v) { showResizeTextDialog(dialog, fragmentManager) }
            dialog.show(
                fragmentManager,
                "Resize Text Dialog Fragment"
            )
        }
        isHandlingLongPress = true
        // Returning false leaves the long click unconsumed, so the view's own long-click handling
        // still runs.
        return false
    }

    fun showResizeTextDialog(
        dialog: ResizeTextDialogFragment,
        fragmentManager: FragmentManager,
    ) {
        dialog.dismissIfShowing(fragmentManager)
    }

    fun setTouchReleaseListener(v: View, actionOnRelease: (() -> Unit)?) {
        v.setOnTouchListener { touchedView, event ->
            onTouchRelease(actionOnRelease, touchedView, event)
        }
    }

    fun onTouchRelease(
        actionOnRelease: (() -> Unit)?,
        touchedView: View,
        event: MotionEvent
    ): Boolean {
        touchedView.onTouchEvent(event)
        // Only ACTION_UP or ACTION_CANCEL after a long press runs the action and resets the shared flag.
        if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && isHandlingLongPress) {
            actionOnRelease?.invoke()
            isHandlingLongPress = false
        }
        return false
    }
}
