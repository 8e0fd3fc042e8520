package com.renmero.mobile.android.common.domain.model

import com.renmero.mobile.android.lib.instalments.domain.model.PaymentOptions

/**
 * The wallet as the summary's payment list shows it: its [paymentMethods], whether it is an
 * external wallet, whether paying without saving the method is offered, the payment policy link and
 * the instalment options.
 */
data class WalletInfo(
    val paymentMethods: PaymentMethods,
    val externalWallet: Boolean,
    val nonSavePaymentAvailable: Boolean,
    val paymentPolicyUrl: String?,
    val paymentOptions: PaymentOptions?,
)
