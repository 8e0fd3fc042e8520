/*
 * Value carrying the wallet method, payment check ids, external-wallet flag and optional checkout
 * group and billing address ids.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails

data class PlaceOrderRequest(
    val paymentMethod: WalletDetails,
    val paymentCheckIds: List<String>,
    val isExternalWallet: Boolean,
    val checkoutGroupName: String?,
    val checkoutGroupType: String?,
    val billingAddressId: String?,
)
