/*
 * After normal measuring, applies the configured system message button corner radius, converted
 * from dp to px, to all four corners of each child button that is not GONE. This replaces any
 * per-position corner shapes the group gave those buttons. When no radius is configured, measuring
 * is left unchanged.
 */
package co.lorbemex.android.app.chat.view

import android.content.Context
import android.util.AttributeSet

import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.ui.util.DesignUtil

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup

/**
 * Applies the corner radius of the configured system message button style
 * to every visible child button.
 */
class CustomMaterialButtonToggleGroup : MaterialButtonToggleGroup {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The corners are set after the superclass measures, so they are the last shape applied to
        // each child.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val buttonStyle =
            Configuration.getInstance().stylesOptions?.chatStyles?.systemMessages?.buttonStyle
        buttonStyle?.cornerRadius?.let {
            val cornerRadius: Float = DesignUtil.dpToPx(context, it.toFloat())
            for (i in 0 until childCount) {
                // Every child is assumed to be a MaterialButton, and any other child type throws
                // ClassCastException.
                val child = getChildAt(i) as MaterialButton
                if (child.visibility == GONE) continue
                val shapeAppearanceModelBuilder = child.shapeAppearanceModel.toBuilder()
                child.shapeAppearanceModel =
                    shapeAppearanceModelBuilder
                        .setTopLeftCornerSize(cornerRadius)
                        .setTopRightCornerSize(cornerRadius)
                        .setBottomRightCornerSize(cornerRadius)
                        .setBottomLeftCornerSize(cornerRadius)
                        .build()
            }
        }
    }
}
