/*
 * Shows a collapsible payment card as an Epoxy view. Each @ModelProp setter pushes one value into
 * the inflated binding. The icon, title and accessibility text are written directly. The alert and
 * points setters also toggle the visibility of their banners, so empty data leaves no blank space.
 */
package com.renmero.mobile.android.feature.orderdetails.ui.view

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.renmero.mobile.android.core.common.ui.view.AnimatedCollapsibleWithTitleConstraintLayout
import com.renmero.mobile.android.feature.orderdetails.databinding.OrderDetailPaymentCardItemBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CollapsibleOrderPaymentsCardView(context: Context) : AnimatedCollapsibleWithTitleConstraintLayout(context) {
    private val binding = OrderDetailPaymentCardItemBinding.inflate(LayoutInflater.from(context), this)

    @ModelProp
    fun setIconDescription(@StringRes descriptionResId: Int) {
        // The resource is resolved at once, so descriptionResId must be a valid string id or
        // getString throws.
        binding.paymentIcon.contentDescription = context.getString(descriptionResId)
    }

    @ModelProp
    fun setIconResource(@DrawableRes iconResId: Int) {
        binding.paymentIcon.setImageResource(iconResId)
    }

    @ModelProp
    fun setPaymentTitle(paymentTitle: CharSequence?) {
        binding.paymentTitle.text = paymentTitle
    }

    @ModelProp
    fun setPaymentTitleDescription(paymentTitleDescription: CharSequence?) {
        binding.paymentTitle.contentDescription = paymentTitleDescription
    }

    @ModelProp
    fun setAlertText(alertText: CharSequence?) {
        // Null or empty text hides the alert banner. The message is still passed to it, so it is
        // cleared as well.
        binding.waonLayout.waonAlertBanner.isVisible = !alertText.isNullOrEmpty()
        binding.waonLayout.waonAlertBanner.setMessage(alertText)
    }

    @ModelProp
    fun setWaonPoints(waonPoints: CharSequence?) {
        binding.waonLayout.waonPointsBanner.setPoints(waonPoints)
        // The points banner and the points section use the same check. With null or "" both are
        // hidden, and with any other text both are shown.
        binding.waonLayout.waonPointsBanner.isVisible = !waonPoints.isNullOrEmpty()
        binding.waonLayout.waonPointsSection.isVisible = !waonPoints.isNullOrEmpty()
    }
}
