/*
 * Epoxy view with a single cancel-order button whose taps are forwarded to a callback given as a
 * model prop.
 */
package com.renmero.mobile.android.feature.orderdetails.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.renmero.mobile.android.feature.orderdetails.databinding.OrderDetailsCancelOrderButtonBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class OrderDetailsCancelOrderButtonView(context: Context) : LinearLayout(context) {
    private val binding =
        OrderDetailsCancelOrderButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )

    init {
        // The callback is looked up on each click rather than captured here. Replacing it through
        // setCallback needs no new listener, and while it is null a tap is ignored.
        binding.cancelOrderButton.setOnClickListener {
            callback?.invoke()
        }
    }

    private var callback: (() -> Unit)? = null

    @ModelProp
    fun setCallback(callback: (() -> Unit)?) {
        this.callback = callback
    }
}
