/*
 * Shows one row for a payment check that cannot be redeemed, as two lines of text. @ModelView
 * makes Epoxy generate NotRedeemableCheckViewModel_, and that model's primaryText and
 * secondaryText props call the two setters below when a row is bound.
 */
package com.renmero.mobile.android.feature.checkout.ui.paymentchecks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.renmero.mobile.android.databinding.PaymentChecksNotRedeemableItemBinding

@ModelView
class NotRedeemableCheckView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as parent and attachToRoot true puts the layout inside this FrameLayout,
     * so the view itself is the row.
     */
    private val binding = PaymentChecksNotRedeemableItemBinding.inflate(LayoutInflater.from(context), this, true)

    @TextProp
    fun setPrimaryText(text: CharSequence) {
        binding.notRedeemableCheckPrimaryText.text = text
    }

    @TextProp
    fun setSecondaryText(text: CharSequence) {
        binding.notRedeemableCheckSecondaryText.text = text
    }
}
