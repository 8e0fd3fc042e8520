package com.renmero.mobile.android.feature.checkout.ui.summary.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp

/**
 * Epoxy generates DiscountCardTitleViewModel_ from this class: the title row of the discount card,
 * one text that the model binds (from a string resource or text).
 */
@ModelView
class DiscountCardTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context).also { addView(it) }

    @TextProp
    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }
}
