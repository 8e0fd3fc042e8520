/*
 * Inflates the chat typing indicator and fills its background and the triangle on its bubble with
 * the chat footer background color. It tints the three dot images with the typing indicator color
 * using SRC_IN, so only the opaque pixels of each dot take the color.
 */
package co.lorbemex.android.app.chat.view

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity

import co.lorbemex.android.R
import co.lorbemex.android.common.ui.TriangleView
import co.lorbemex.android.ui.style.UjetStyle

internal class TypingIndicatorView(context: FragmentActivity, style: UjetStyle) :
    LinearLayout(context) {
    init {
        View.inflate(context, R.layout.ujet_view_chat_typing_indicator, this)
        // Not focusable, so keyboard focus navigation passes over the indicator.
        setFocusable(false);
        findViewById<LinearLayout>(R.id.typing_indicator_background).apply {
            setBackgroundColor(style.chatFooterBackgroundColor)
        }
        findViewById<TriangleView>(R.id.triangle_view).apply {
            setColor(style.chatFooterBackgroundColor)
        }
        findViewById<ImageView>(R.id.circle_image_view_1).apply {
            setColorFilter(style.chatTypingIndicatorColor, PorterDuff.Mode.SRC_IN)
        }
        findViewById<ImageView>(R.id.circle_image_view_2).apply {
            setColorFilter(style.chatTypingIndicatorColor, PorterDuff.Mode.SRC_IN)
        }
        findViewById<ImageView>(R.id.circle_image_view_3).apply {
            setColorFilter(style.chatTypingIndicatorColor, PorterDuff.Mode.SRC_IN)
        }
    }
}
