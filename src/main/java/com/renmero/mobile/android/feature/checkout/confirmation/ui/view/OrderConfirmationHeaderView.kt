package com.renmero.mobile.android.feature.checkout.confirmation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp

/**
 * Epoxy generates OrderConfirmationHeaderViewModel_ from this class: the confirmation screen's
 * header, showing the cut-out text that the controller sets.
 */
@ModelView
class OrderConfirmationHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val cutOutTextView = TextView(context).also { addView(it) }

    @TextProp
    fun setCutOutText(text: CharSequence?) {
        cutOutTextView.text = text
    }
}
