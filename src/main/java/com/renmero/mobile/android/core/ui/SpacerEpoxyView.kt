package com.renmero.mobile.android.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

/**
 * An empty full-width row that only takes space: its margin, a dimension resource, on every side
 * (none when null), as the media navigation card's margins are set.
 */
@ModelView
class SpacerEpoxyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    fun resetMargin() = setMargin(null)

    @ModelProp
    fun setMargin(@DimenRes margin: Int? = null) {
        val size = margin?.let { resources.getDimensionPixelSize(it) } ?: 0
        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(size, size, size, size)
    }
}
