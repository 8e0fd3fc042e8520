/*
 * Provides an Epoxy-bound row for the save-payment-method section. The row inflates its own layout
 * into itself, and Epoxy calls its prop setters to fill in a section title, a checkbox label and a
 * checked-change listener. When no policy URL is given, the label is plain text. Otherwise the
 * label gains a tappable policy link that passes the URL back through the model's callback.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.renmero.mobile.android.core.util.appendClickableText
import com.renmero.mobile.android.core.util.applyTextAppearance
import com.renmero.mobile.android.databinding.SavePaymentMethodControlSectionBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SavePaymentMethodControlSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true for attachToRoot adds the inflated layout as a child of this view during
     * construction, so binding is ready before the first prop setter runs.
     */
    val binding: SavePaymentMethodControlSectionBinding = SavePaymentMethodControlSectionBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * When paymentPolicyUrl is null or empty, paymentPolicyUrlLabel and onPolicyLinkClickCallback
     * are never used.
     */
    data class SavePaymentMethodViewHolderDataModel(
        val savePaymentMethodCheckBoxLabel: String,
        val paymentPolicyUrlLabel: String,
        val paymentPolicyUrl: String?,
        val onPolicyLinkClickCallback: (String?) -> Unit
    )

    data class SavePaymentMethodSectionTitleData(
        val sectionTitle: String,
        val textAppearance: Int
    )

    @CallbackProp
    fun setCheckedChangeListener(listener: ((checked: Boolean) -> Unit)?) {
        // A null listener still installs a wrapper that does nothing, and this replaces any
        // listener set earlier.
        binding.savePaymentCheckBox.setOnCheckedChangeListener { _, isChecked -> listener?.invoke(isChecked) }
    }

    /**
     * For example, the labels "Save card" and "Policy" with a non-empty URL produce the text "Save
     * card Policy", where only "Policy" is clickable and tapping it passes that URL to the
     * callback.
     */
    @ModelProp(ModelProp.Option.IgnoreRequireHashCode)
    fun showCheckBoxLabel(model: SavePaymentMethodViewHolderDataModel) {
        val paymentPolicyUrl = model.paymentPolicyUrl
        if (paymentPolicyUrl.isNullOrEmpty()) {
            with(binding.savePaymentCheckBoxLabel) {
                text = model.savePaymentMethodCheckBoxLabel
                // Only this plain-text branch sets contentDescription; the linked branch leaves
                // whatever value was set before.
                contentDescription = model.savePaymentMethodCheckBoxLabel
            }
        } else {
            val checkBoxLabel = SpannableStringBuilder().apply {
                append(model.savePaymentMethodCheckBoxLabel)
                append(" ")
                appendClickableText(
                    model.paymentPolicyUrlLabel,
                    { model.onPolicyLinkClickCallback.invoke(model.paymentPolicyUrl) }
                )
            }
            val checkBoxLabelSpannedString = SpannedString(checkBoxLabel)

            with(binding.savePaymentCheckBoxLabel) {
                text = checkBoxLabelSpannedString
                // LinkMovementMethod is what lets the clickable span receive taps; without it the
                // link text is shown but does nothing when tapped.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    @ModelProp(ModelProp.Option.IgnoreRequireHashCode)
    fun showSectionTitle(model: SavePaymentMethodSectionTitleData) {
        binding.savePaymentSectionTitle.text = model.sectionTitle
        applyTextAppearance(binding.savePaymentSectionTitle, model.textAppearance)
    }
}
