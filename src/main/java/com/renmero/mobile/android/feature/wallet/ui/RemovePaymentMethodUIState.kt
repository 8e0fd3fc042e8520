/*
 * Immutable screen state for removing one payment method: the method, a removal-in-progress flag
 * and description visibility.
 */
package com.renmero.mobile.android.feature.wallet.ui

import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails.PaymentMethod

data class RemovePaymentMethodUiState(
    val paymentMethod: PaymentMethod,
    val isRemoving: Boolean = false,
    val isDescriptionVisible: Boolean = false,
)
