/*
 * Wraps the slot details with a status for network decoding.
 */
package com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto

import com.renmero.mobile.android.lib.address.domain.model.SlotDataStatus
import kotlinx.serialization.Serializable

/**
 * A missing status falls back to UNKNOWN, while data has no default.
 */
@Serializable
data class SlotDataDto(
    val status: SlotDataStatus = SlotDataStatus.UNKNOWN,
    val data: SlotDataDetailsDto?,
)
