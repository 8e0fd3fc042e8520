package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

/**
 * When a multi-payment part is charged, as the server sends it; OrderPaymentsMapper maps it onto
 * ChargeTime.
 */
@Serializable
enum class ChargeTimeDto {
    AT_CHECKOUT,
    AT_SETTLEMENT,
}
