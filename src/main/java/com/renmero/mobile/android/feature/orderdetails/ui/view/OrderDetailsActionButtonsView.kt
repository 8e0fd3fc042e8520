/*
 * Epoxy view with one action button that forwards taps to a callback supplied as a model prop.
 */
package com.renmero.mobile.android.feature.orderdetails.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.renmero.mobile.android.feature.orderdetails.databinding.OrderDetailsActionButtonsBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class OrderDetailsActionButtonsView(context: Context) : LinearLayout(context) {
    private val binding =
        OrderDetailsActionButtonsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )

    init {
        // The listener reads callback only at tap time. A later setCallback therefore takes effect
        // without registering again, and a null callback makes taps do nothing. The field is
        // declared after this block, but the lambda does not run until after construction.
        binding.actionButton.setOnClickListener {
            callback?.invoke()
        }
    }

    private var callback: (() -> Unit)? = null

    @ModelProp
    fun setCallback(callback: (() -> Unit)?) {
        this.callback = callback
    }
}
