package com.renmero.mobile.android.feature.basket.ui.view

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.ModelView

/**
 * Epoxy generates BoxWithTextViewModel_ from this view: a box holding one text, which the model
 * binds as a Spannable (null clears it).
 */
@ModelView
class BoxWithTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val textView = TextView(context).also { addView(it) }

    fun setText(text: Spannable?) {
        textView.text = text
    }
}
