package com.renmero.mobile.android.feature.basket.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.ModelView

/**
 * Epoxy generates FailedPaymentsBannerViewModel_ from this view: the failed payments message, and
 * a click listener on the whole banner (null on unbind).
 */
@ModelView
class FailedPaymentsBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val messageView = TextView(context).also { addView(it) }

    fun setFailedPaymentMessage(message: CharSequence?) {
        messageView.text = message
    }

    fun setBannerOnClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }
}
