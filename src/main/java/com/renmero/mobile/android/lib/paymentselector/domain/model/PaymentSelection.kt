/*
 * Describes what the user has picked among the payment options; every variant exposes an option
 * key, a group id and a promotion flag, which default to null and false.
 */
package com.renmero.mobile.android.lib.paymentselector.domain.model

import com.renmero.mobile.android.lib.paymentselector.ui.InstalmentViewState

/**
 * An identifier / full model of selected paymentOption.
 * Some variants have more fields to provide the data needed to track them as selected.
 */
sealed interface PaymentSelection {
    /**
     * isSameSelection compares wallet selections only by paymentMethodId, and all others by this
     * key plus the exact runtime class.
     */
    val paymentOptionKey: PaymentMethodDetails
    val promotionAvailable: Boolean
    val paymentMethodGroupId: String?

    data class WalletItemSelection(
        override val paymentOptionKey: PaymentMethodDetails,
        val paymentMethodId: String,
        override val paymentMethodGroupId: String? = null,
        override val promotionAvailable: Boolean = false,
    ) : PaymentSelection

    data class OtherSelection(
        override val paymentOptionKey: PaymentMethodDetails,
        override val paymentMethodGroupId: String? = null,
        override val promotionAvailable: Boolean = false,
    ) : PaymentSelection

    /**
     * Provider and plan default to null, so an instalment selection can exist without either.
     */
    data class InstallmentsSelection(
        override val paymentOptionKey: PaymentMethodDetails,
        val selectedProvider: InstalmentViewState.Provider? = null,
        val selectedPlanOption: InstalmentViewState.PlanOption? = null,
        override val paymentMethodGroupId: String? = null,
        override val promotionAvailable: Boolean = false,
    ) : PaymentSelection
}
