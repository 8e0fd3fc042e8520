/*
 * Shows the two-line explanation at the top of the payment-check list, and Epoxy generates
 * PaymentChecksDescriptionViewModel_ from it. Because the props are @TextProp, callers can pass a
 * CharSequence or a string resource, as the controller's secondaryText calls do.
 */
package com.renmero.mobile.android.feature.checkout.ui.paymentchecks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.renmero.mobile.android.databinding.PaymentChecksDescriptionBinding

@ModelView
class PaymentChecksDescriptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated straight into this FrameLayout, which acts as the row's root.
     */
    private val binding = PaymentChecksDescriptionBinding.inflate(LayoutInflater.from(context), this, true)

    @TextProp
    fun setPrimaryText(text: CharSequence) {
        binding.paymentChecksDescriptionPrimaryText.text = text
    }

    @TextProp
    fun setSecondaryText(text: CharSequence) {
        binding.paymentChecksDescriptionSecondaryText.text = text
    }
}
