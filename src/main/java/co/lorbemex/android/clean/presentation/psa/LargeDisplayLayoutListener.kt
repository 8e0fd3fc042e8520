/*
 * Resizes the PSA screen's root RelativeLayout to fit its content once, after a layout pass. It
 * adds the fragment's title, description and next-button heights, the smart-action list height and
 * fixed dimension paddings. It removes itself on the first callback, and PsaFragment.showActions
 * registers a new instance each time it rebuilds the rows.
 */
package co.lorbemex.android.clean.presentation.psa

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout

import co.lorbemex.android.R

class LargeDisplayLayoutListener(private val layout: RelativeLayout, private val fragment: PsaFragment) : ViewTreeObserver.OnGlobalLayoutListener {

  override fun onGlobalLayout() {
    layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
    val layoutParams = layout.layoutParams as ViewGroup.LayoutParams
    val actionList = layout.findViewById<LinearLayout>(R.id.smart_actions_container)
    val fixedPadding = PsaFragment.initialZero +
        fragment.resources.getDimensionPixelSize(co.lorbemex.android.ui.R.dimen.ujet_psa_top_padding) +
        fragment.resources.getDimensionPixelSize(co.lorbemex.android.ui.R.dimen.ujet_psa_toolbar_height) +
        fragment.resources.getDimensionPixelSize(co.lorbemex.android.ui.R.dimen.ujet_psa_bottom_padding) +
        fragment.resources.getDimensionPixelSize(co.lorbemex.android.ui.R.dimen.ujet_psa_bottom_margin)

    // Integer division halves the paddings: a 2000 px display with 300 px of padding gives a limit
    // of 1850.
    val smartActionsRegionEnd = layout.context.resources.displayMetrics.heightPixels - fixedPadding / 2

    val titleHeight = fragment.titleView?.height ?: 0
    val descriptionHeight = fragment.descriptionView?.height ?: 0
    val nextButtonHeight = fragment.nextButton?.height ?: 0
    val heightContent = (titleHeight + descriptionHeight + nextButtonHeight
        + actionList.height + fixedPadding)

    if (heightContent >= smartActionsRegionEnd) {
      // The expression reduces to heightContent, so content of 1900 px sets the height to 1900.
      // Content below the limit leaves the height unchanged.
      layoutParams.height = heightContent - smartActionsRegionEnd + smartActionsRegionEnd
    }

    layout.layoutParams = layoutParams
  }

}
