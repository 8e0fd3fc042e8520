/*
 * Keeps the web form bottom sheet's layout in step with its state. Collapsing hides the text, sets
 * the sheet to the header height with no top margin and recomputes the peek height. Any other
 * state makes it fill its parent. Expanding also shows the text and moves the sheet below the
 * system bar. bottomSheetMarginPx stores 0 when collapsed and 1 when expanded, and onSlide uses it
 * to snap the sheet unless the user expanded it.
 */
package co.lorbemex.android.app.chat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

import co.lorbemex.android.ui.util.DesignUtil

class WebFormBottomSheetCallback(
    private val textView: TextView,
    private val fragment: ChatFragment,
    private val activity: FragmentActivity
) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            textView.visibility = View.GONE
            fragment.webFormBottomSheet?.let {
                val params = it.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = 0
                it.layoutParams = params
            }
            fragment.webFormBottomSheet?.let {
                val params = it.layoutParams as ViewGroup.LayoutParams
                params.height = fragment.headerContainerHeight
                it.layoutParams = params
            }
            fragment.bottomSheetBehavior?.peekHeight = fragment.computeBottomSheetPeekHeight()
            fragment.bottomSheetMarginPx = 0f
            // While the post-session opt-in is visible, a collapsed web form is hidden entirely.
            if (fragment.postSessionOptInVisible) {
                fragment.webFormBottomSheet?.visibility = View.GONE
            }
        } else {
            fragment.webFormBottomSheet?.let {
                val params = it.layoutParams as ViewGroup.LayoutParams
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams = params
            }
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                fragment.bottomSheetMarginPx = 1f
                textView.visibility = View.VISIBLE
                fragment.webFormBottomSheet?.let {
                    val params = it.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = DesignUtil.getSystemBarInsets(activity).top
                    it.layoutParams = params
                }
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // From collapsed (0), sliding to 0.3 gives -0.3 and forces expanded; from expanded (1),
        // sliding to 0.7 gives 0.3 and forces collapsed; an exact match leaves the state alone.
        val marginPx = fragment.bottomSheetMarginPx - slideOffset
        if (fragment.bottomSheetExpandedByUser) {
            return
        }

        if (marginPx > 0.0f) {
            fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        } else if (marginPx < 0.0f) {
            fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
