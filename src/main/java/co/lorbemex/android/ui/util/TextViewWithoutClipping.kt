/*
 * Lets text draw past clip bounds that a parent or the text layout would apply. When the view's
 * size changes, it allocates a view-sized bitmap wrapped in a canvas that ignores float clip
 * rectangles. Each draw renders the text into that bitmap and then copies it onto the real canvas,
 * falling back to normal drawing if no bitmap exists.
 */
package co.lorbemex.android.ui.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class TextViewWithoutClipping : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    private var rttCanvas: NonClippableCanvas? = null
    public override fun onDraw(canvas: Canvas) {
        // Draw into the non-clipping canvas first, then copy its bitmap onto the given canvas
        val localCanvas = rttCanvas
        if (localCanvas != null) {
            // The bitmap is reused across frames, so it is cleared to transparent first; otherwise
            // old glyphs would remain.
            localCanvas.drawColor(0, PorterDuff.Mode.CLEAR)
            super.onDraw(localCanvas)
            canvas.drawBitmap(localCanvas.bitmap, 0f, 0f, null)
        } else {
            super.onDraw(canvas)
        }
    }

    public override fun onSizeChanged(
        width: Int,
        height: Int,
        oldwidth: Int,
        oldheight: Int
    ) {
        // A zero or negative size leaves the current canvas untouched.
        if (width != oldwidth || height != oldheight) {
            // Create a canvas that doesn't apply any clipping
            if (width > 0 && height > 0) {
                val oldCanvas = rttCanvas

                // Recycle the old bitmap
                oldCanvas?.bitmap?.recycle()
                try {
                    val bitmap =
                        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    if (bitmap != null) {
                        rttCanvas = NonClippableCanvas(bitmap)
                    }
                } catch (ignored: Throwable) {
                    oldCanvas?.bitmap?.recycle()
                    // With no canvas left, onDraw draws straight onto the given canvas.
                    rttCanvas = null
                }
            }
        }
        super.onSizeChanged(width, height, oldwidth, oldheight)
    }

    class NonClippableCanvas(val bitmap: Bitmap) : Canvas(
        bitmap
    ) {
        override fun clipRect(
            left: Float,
            top: Float,
            right: Float,
            bottom: Float
        ): Boolean {
            // Reports a non-empty clip without applying it, so drawing is not clipped.
            return true
        }
    }
}
