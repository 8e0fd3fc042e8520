/*
 * Voucher payload; the @Contextual Joda Money amount needs a serializer registered in the
 * serializers module of whatever format encodes or decodes it.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class VoucherDto(
    val id: String?,
    @Contextual val amount: org.joda.money.Money?,
)
