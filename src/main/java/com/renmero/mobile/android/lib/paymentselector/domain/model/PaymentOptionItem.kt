/*
 * Models the rows of a payment option list, each pairing a method group with the selection it
 * produces; pay-now and instalment rows narrow the group type and add their own data.
 */
package com.renmero.mobile.android.lib.paymentselector.domain.model

import com.renmero.mobile.android.lib.paymentselector.ui.InstalmentViewState
import com.renmero.mobile.android.lib.paymentselector.ui.model.PaymentMethodGroup

sealed interface PaymentOptionItem {
    val group: PaymentMethodGroup
    val selection: PaymentSelection

    /**
     * Only this variant carries the save-payment flag and the policy link.
     */
    data class PayNowItem(
        override val group: PaymentMethodGroup.PayNow,
        override val selection: PaymentSelection,
        val isSavePaymentEnabled: Boolean,
        val paymentPolicyUrl: String?,
    ) : PaymentOptionItem

    data class OtherItem(
        override val group: PaymentMethodGroup,
        override val selection: PaymentSelection,
    ) : PaymentOptionItem

    data class InstallmentsItem(
        override val group: PaymentMethodGroup.Instalments,
        override val selection: PaymentSelection,
        val paymentFinancingOptionDescriptionUrl: String?,
        val instalmentViewState: InstalmentViewState,
    ) : PaymentOptionItem
}
