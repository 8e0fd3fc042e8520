package com.renmero.mobile.android.core.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

/**
 * An empty row of a given height, for gaps between Epoxy items.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class Space @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /** [height] is a TypedValue unit and a size in it; callers pass 0 (pixels) with a dimension. */
    @ModelProp
    fun height(height: Pair<Int, Float>) {
        minimumHeight = TypedValue.applyDimension(height.first, height.second, resources.displayMetrics).toInt()
    }
}
