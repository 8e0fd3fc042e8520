/*
 * Lists each one-off wallet UI effect: dismiss, show an error, show payment methods with an
 * optional one pending removal, or refresh.
 */
package com.renmero.mobile.android.feature.wallet.ui

import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails

/**
 * Because the class is sealed, a when over these effects can be exhaustive without an else branch.
 */
internal sealed class WalletEffect {

    object Dismiss : WalletEffect()

    data class ShowError(
        val error: Throwable,
    ) : WalletEffect()

    /**
     * pendingRemoval is null unless a caller passes one.
     */
    data class ShowPaymentMethods(
        val paymentMethods: List<WalletDetails.PaymentMethod>,
        val pendingRemoval: WalletDetails.PaymentMethod? = null,
    ) : WalletEffect()

    object Refresh : WalletEffect()
}
