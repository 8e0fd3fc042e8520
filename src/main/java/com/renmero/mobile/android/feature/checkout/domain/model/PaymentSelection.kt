/*
 * Represents the checkout payment choice as a closed set: a B2B choice, or a wallet payment
 * method, each carrying its Selection.
 */
package com.renmero.mobile.android.feature.checkout.domain.model

import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.lib.paymentselector.domain.model.Selection

sealed interface PaymentSelection {
    val selection: Selection

    data class B2B(
        override val selection: Selection,
    ) : PaymentSelection

    data class WalletItem(
        override val selection: Selection,
        val item: WalletDetails.PaymentMethod,
    ) : PaymentSelection
}
