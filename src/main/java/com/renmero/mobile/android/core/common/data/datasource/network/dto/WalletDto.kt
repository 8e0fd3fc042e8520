/*
 * Serializable network wallet payload with a required external flag and a nullable list of wallet
 * items.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class WalletDto(
    val externalWallet: Boolean,
    val walletItems: List<WalletItemDto>?,
)
