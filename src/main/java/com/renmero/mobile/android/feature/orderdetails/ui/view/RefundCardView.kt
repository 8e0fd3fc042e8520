/*
 * Shows a refund card whose description, button and availability state are set by Epoxy props. The
 * same description is written into two text views, and setRefundAvailable makes exactly one of
 * them visible, so the text appears in whichever style matches availability. The button's
 * visibility and its click listener are set independently of availability. The nested Model
 * carries an availability flag and a description, created through a Dagger assisted factory.
 */
package com.renmero.mobile.android.feature.orderdetails.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.renmero.mobile.android.feature.orderdetails.databinding.RefundCardBinding
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.AndroidEntryPoint

@ModelView
@AndroidEntryPoint
class RefundCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Hilt_RefundCardView(context, attrs, defStyleAttr) {

    private val binding = RefundCardBinding.inflate(LayoutInflater.from(context), this, true)

    @ModelProp
    fun setDescription(description: CharSequence) {
        binding.refundAvailableText.text = description
        binding.refundInfoText.text = description
    }

    @CallbackProp
    fun setRefundButtonListener(listener: View.OnClickListener?) {
        binding.refundButton.setClickListener(listener)
    }

    @ModelProp
    fun setRefundButtonVisible(available: Boolean) {
        binding.refundButton.isVisible = available
    }

    /**
     * true shows refundAvailableText and hides refundInfoText; false does the reverse.
     */
    @ModelProp
    fun setRefundAvailable(available: Boolean) {
        binding.refundAvailableText.isVisible = available
        binding.refundInfoText.isVisible = !available
    }

    class Model @AssistedInject constructor(
        @Assisted val isAvailable: Boolean,
        @Assisted val description: CharSequence,
    ) {

        @AssistedFactory
        interface Factory {
            fun create(isAvailable: Boolean, description: CharSequence): Model
        }
    }
}
