package com.renmero.mobile.android.feature.basket.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelView
import com.renmero.mobile.android.core.ResourceIds

/**
 * Epoxy generates CancelEditAndCancelOrderButtonsViewModel_ from this view: the edit-order page's two
 * buttons, discard the edit and cancel the order (labels as the edit-order options card gives them),
 * each with its own click listener (null on unbind).
 */
@ModelView
class CancelEditAndCancelOrderButtonsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val cancelEditButton = Button(context).also {
        it.setText(ResourceIds.discardChangesButtonLabel)
        addView(it)
    }
    private val cancelOrderButton = Button(context).also {
        it.setText(ResourceIds.cancelOrderButtonLabel)
        addView(it)
    }

    init {
        orientation = VERTICAL
    }

    fun setCancelEditListener(listener: View.OnClickListener?) {
        cancelEditButton.setOnClickListener(listener)
    }

    fun setCancelOrderListener(listener: View.OnClickListener?) {
        cancelOrderButton.setOnClickListener(listener)
    }
}
