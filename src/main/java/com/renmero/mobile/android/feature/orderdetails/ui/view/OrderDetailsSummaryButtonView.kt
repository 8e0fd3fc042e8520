/*
 * Wraps a single button from the inflated layout in a ConstraintLayout and forwards the type, text
 * and click listener setters to that button.
 */
package com.renmero.mobile.android.feature.orderdetails.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.renmero.mobile.android.core.ui.salt.button.enums.SaltButtonType
import com.renmero.mobile.android.feature.orderdetails.databinding.OrderDetailsSummaryButtonBinding

class OrderDetailsSummaryButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so the inflated layout is added as a child of this view during
     * construction.
     */
    private val binding = OrderDetailsSummaryButtonBinding.inflate(LayoutInflater.from(context), this, true)

    fun setButtonType(type: SaltButtonType) {
        binding.button.setType(type)
    }

    fun setButtonText(buttonText: CharSequence?) {
        binding.button.setText(buttonText)
    }

    fun setOnButtonClickListener(onButtonClickListener: View.OnClickListener?) {
        binding.button.onClick(onButtonClickListener)
    }
}
