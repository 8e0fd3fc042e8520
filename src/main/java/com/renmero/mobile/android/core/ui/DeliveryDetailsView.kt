/*
 * Shows a checkout delivery summary as an Epoxy model view, with an optional age confirmation
 * checkbox below it. Epoxy supplies the details and the change-delivery callback. The screen calls
 * setCheckboxLabel to show the checkbox and wire its listener, then uses isAgeConfirmed,
 * setAgeConfirmationError and requestFocusAndAnnounce to validate it. Checking the box clears the
 * error and fires the page event.
 */
package com.renmero.mobile.android.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.renmero.mobile.android.core.ui.databinding.CheckoutDeliveryDetailsBinding
import com.renmero.mobile.android.core.ui.deliverydetails.DeliveryDetailsUiModel
import com.renmero.mobile.android.core.util.asAccessibilityDelegate
import com.renmero.mobile.android.core.util.archcomponents.isAccessibilityEnabled

@ModelView
class DeliveryDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, R.style.a) {
    /**
     * Passing this view as the parent attaches the inflated views directly into this
     * ConstraintLayout.
     */
    private val binding = CheckoutDeliveryDetailsBinding.inflate(LayoutInflater.from(context), this)

    @ModelProp
    fun setDeliveryDetails(deliveryDetails: DeliveryDetailsUiModel) {
        binding.textviewDateTime.apply {
            text = deliveryDetails.dateTime
            ViewCompat.setAccessibilityDelegate(this, deliveryDetails.dateTime.asAccessibilityDelegate())
        }
        binding.textviewAddress.text = deliveryDetails.address
        binding.textviewAddressInformation.text = deliveryDetails.addressInfo
        // Optional rows and banners are hidden when their value is null, so an empty slot takes no
        // space.
        binding.textviewAddressInformation.isVisible = deliveryDetails.addressInfo != null
        binding.collectionInstructionsBanner.isVisible = deliveryDetails.collectionInstructions != null
        binding.collectionInstructionsBanner.setMessage(deliveryDetails.collectionInstructions)
        binding.textviewTitle.text = deliveryDetails.title
        binding.buttonChangeDelivery.apply {
            // Without button text there is no change action, and the button is removed from
            // layout.
            isGone = deliveryDetails.actionButtonText == null
            setText(deliveryDetails.actionButtonText)
        }
    }

    @CallbackProp
    fun setOnChangeDeliveryClickListener(listener: ((View) -> Unit)?) {
        binding.buttonChangeDelivery.onClick(
            if (listener != null) View.OnClickListener { view -> listener(view) } else null
        )
    }

    init {
        initClickListeners()
    }

    private fun initClickListeners() {
        // The whole container is the touch target, so a tap anywhere on the row toggles the
        // checkbox.
        binding.ageConfirmationContainer.setOnClickListener { view ->
            toggleCheckbox(view)
        }
    }

    private fun toggleCheckbox(@Suppress("UNUSED_PARAMETER") view: View) {
        binding.ageConfirmationCheckbox.toggle()
    }

    private fun onCheckedChanged(reportPageEvent: () -> Unit, @Suppress("UNUSED_PARAMETER") button: CompoundButton, isChecked: Boolean) {
        // Any change hides the error, but only checking resets the text color and reports the page
        // event, so unchecking reports nothing.
        binding.ageConfirmationError.isGone = true
        if (isChecked) {
            setAgeConfirmationTextColor(hasError = false)
            reportPageEvent()
        }
    }

    private fun setAgeConfirmationTextColor(hasError: Boolean) {
        val colorResId = if (hasError) R.color.h1 else R.color.j1
        binding.ageConfirmationText.setTextColor(ContextCompat.getColor(context, colorResId))
    }

    fun isAgeConfirmed(): Boolean = binding.ageConfirmationCheckbox.isChecked

    fun requestFocusAndAnnounce() {
        // requestFocusFromTouch takes focus even in touch mode; the focus event is sent only when
        // accessibility is enabled, so screen readers announce the row.
        binding.ageConfirmationContainer.requestFocusFromTouch()
        if (context.isAccessibilityEnabled()) {
            binding.ageConfirmationContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    fun setCheckboxLabel(checkBoxLabel: CharSequence?, reportPageEvent: () -> Unit) {
        if (checkBoxLabel != null) {
            binding.ageConfirmationGroup.isVisible = true
            binding.ageConfirmationText.text = checkBoxLabel
            // Each call replaces the checked listener with one bound to the new reportPageEvent; a
            // null label only hides the group and leaves an earlier listener in place.
            binding.ageConfirmationCheckbox.setOnCheckedChangeListener { button, isChecked ->
                onCheckedChanged(reportPageEvent, button, isChecked)
            }
        } else {
            binding.ageConfirmationGroup.isVisible = false
        }
    }

    fun setAgeConfirmationError(isVisible: Boolean) {
        // Text color and error message follow one flag, and checking the box clears both.
        setAgeConfirmationTextColor(isVisible)
        binding.ageConfirmationError.isVisible = isVisible
    }

    fun setAgeRestrictionMessage(message: CharSequence?) {
        // A null message removes the banner from layout.
        binding.ageRestrictionBanner.isGone = message == null
        binding.ageRestrictionBanner.setMessage(message)
    }
}
