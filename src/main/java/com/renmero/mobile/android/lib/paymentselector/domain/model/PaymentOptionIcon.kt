package com.renmero.mobile.android.lib.paymentselector.domain.model

import androidx.annotation.DrawableRes

/**
 * resId must point to a drawable. The background is off unless asked for.
 */
data class PaymentOptionIcon(
    @DrawableRes val resId: Int,
    /**
     * Whether the icon is shown with a background behind it.
     */
    val hasBackground: Boolean = false
)
