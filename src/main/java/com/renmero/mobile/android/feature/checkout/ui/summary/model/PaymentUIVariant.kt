/*
 * Models the payment section as an internal selector, an external selector or an external wallet;
 * being sealed, when-expressions over it must cover all three.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.model

import androidx.compose.runtime.Immutable
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentOptionItem

sealed interface PaymentUIVariant {

    /**
     * Each variant overrides this, so callers can test displayability without matching the type.
     */
    val isDisplayable: Boolean

    @Immutable
    data class InternalSelectorUI(
        val available: List<InternalUiItem>,
        val expired: List<InternalUiItem>,
        val unavailable: List<InternalUiItem>,
        val groupAccessibility: String,
        override val isDisplayable: Boolean,
    ) : PaymentUIVariant {

        /**
         * False as soon as any of the three lists holds an item.
         */
        val hasNoOptions get() = available.isEmpty() && expired.isEmpty() && unavailable.isEmpty()
    }

    data class ExternalSelectorUI(
        val items: List<PaymentOptionItem>,
        val isPaymentSelectorDisabled: Boolean,
        override val isDisplayable: Boolean,
        val cashOnDeliveryWarning: String?,
    ) : PaymentUIVariant

    @Immutable
    data class ExternalWalletUI(
        val paymentPolicyUrl: String?,
        override val isDisplayable: Boolean,
    ) : PaymentUIVariant
}
