/*
 * Slides the post-session opt-in banner up from below once it has been laid out and measured. The
 * listener removes itself first, so the 300 ms animation starts only once.
 */
package co.lorbemex.android.app.chat

import android.view.ViewTreeObserver
import android.view.animation.TranslateAnimation

class PostSessionOptInBannerAnimationListener(private val fragment: ChatFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        fragment.postSessionOptInBanner?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        val measuredHeight = fragment.postSessionOptInBanner?.height ?: 0
        val animate = TranslateAnimation(0f, 0f, measuredHeight.toFloat(), 0f)
        animate.duration = 300
        fragment.postSessionOptInBanner?.startAnimation(animate)
    }
}
