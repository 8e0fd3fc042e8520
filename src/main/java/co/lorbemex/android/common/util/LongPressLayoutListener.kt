/*
 * Sets the long-press listener on a view at its first global layout, then unregisters itself, so
 * each registration sets the listener only once.
 */
package co.lorbemex.android.common.util

import android.view.View
import android.view.ViewTreeObserver

import androidx.fragment.app.FragmentManager

internal class LongPressLayoutListener(
    private val view: View,
    private val message: String,
    private val fragmentManager: FragmentManager,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        TouchEventUtil.setLongPressListener(view, message, fragmentManager)
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
