/*
 * Groups what a payment selector shows: payment method groups, wallet info, an optional link to
 * all payment methods and an optional cash on delivery warning.
 */
package com.renmero.mobile.android.core.common.datamodel.promoselector

import com.renmero.mobile.android.core.common.data.datasource.network.dto.WalletDto
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class PaymentSelectorInfoDto(
    @Contextual val paymentMethodGroups: List<PaymentMethodGroupV2Dto>,
    val walletInfo: WalletDto,
    val viewAllPaymentMethodsUrl: String?,
    val isWalletDisplayable: Boolean,
    val cashOnDeliveryWarning: String?,
)
