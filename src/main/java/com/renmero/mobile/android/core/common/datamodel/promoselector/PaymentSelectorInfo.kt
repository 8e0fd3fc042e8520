/*
 * Bundles what the payment selector needs: the payment method groups, the wallet, an optional
 * view-all link and an optional cash-on-delivery warning.
 */
package com.renmero.mobile.android.core.common.datamodel.promoselector

import com.renmero.mobile.android.core.common.domain.model.wallet.Wallet

data class PaymentSelectorInfo(
    val paymentMethodGroups: List<PaymentMethodGroup>,
    val walletInfo: Wallet,
    val viewAllPaymentMethodsUrl: String?,
    val isInternalWalletDisplayable: Boolean,
    val cashOnDeliveryWarning: String?
)
