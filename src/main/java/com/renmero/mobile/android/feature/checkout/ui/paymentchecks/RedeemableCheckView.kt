/*
 * Epoxy model view that shows one selectable payment check as a radio button inside a FrameLayout.
 */
package com.renmero.mobile.android.feature.checkout.ui.paymentchecks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.renmero.mobile.android.core.ui.databinding.CustomSelectableItemBinding

@ModelView
class RedeemableCheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent set to true, so the layout becomes this view's child.
     */
    private val binding = CustomSelectableItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Clicks are handled on the radio button rather than the frame, and null clears the listener.
     */
    fun setItemClickListener(itemClickListener: OnClickListener?) {
        binding.radioButton.setOnClickListener(itemClickListener)
    }

    fun setTitle(title: CharSequence) {
        binding.radioButton.text = title
    }

    @ModelProp
    fun setSelectedState(isSelected: Boolean) {
        binding.radioButton.isChecked = isSelected
    }
}
