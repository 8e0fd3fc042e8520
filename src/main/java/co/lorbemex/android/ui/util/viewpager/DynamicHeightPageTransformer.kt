package co.lorbemex.android.ui.util.viewpager

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Fits the pager's height to the page shown: each transformed page that is the current one is
 * measured at the pager's width, and the pager takes its height.
 */
class DynamicHeightPageTransformer(private val viewPager: ViewPager2) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        if (position != 0f) return
        page.post {
            val widthSpec = View.MeasureSpec.makeMeasureSpec(page.width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            page.measure(widthSpec, heightSpec)
            val layoutParams = viewPager.layoutParams
            if (layoutParams.height != page.measuredHeight) {
                layoutParams.height = page.measuredHeight
                viewPager.layoutParams = layoutParams
            }
        }
    }
}
