/*
 * Carries one wallet entry for kotlinx.serialization, with its expiry month and year kept as
 * optional strings.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupType
import kotlinx.serialization.Serializable

/**
 * If paymentMethodGroup is absent from the decoded input, the default PAY_NOW is used.
 */
@Serializable
data class WalletItemDto(
    val walletItemId: String,
    val fundingInstrumentId: String,
    val default: Boolean,
    val methodV2: String,
    val type: String,
    val expired: Boolean,
    val title: String?,
    val expiryMonth: String?,
    val expiryYear: String?,
    val paymentMethodGroup: PaymentMethodGroupType = PaymentMethodGroupType.PAY_NOW,
)
