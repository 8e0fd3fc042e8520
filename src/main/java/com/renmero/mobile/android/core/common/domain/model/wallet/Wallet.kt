package com.renmero.mobile.android.core.common.domain.model.wallet

/**
 * The wallet's saved payment methods; isExternal when the wallet is kept outside the shop.
 */
public data class Wallet(
    val isExternal: Boolean,
    val paymentMethods: List<WalletDetails.PaymentMethod>,
)
