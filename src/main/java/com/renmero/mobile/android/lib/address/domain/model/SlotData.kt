/*
 * Pairs a slot status with details that may be null.
 */
package com.renmero.mobile.android.lib.address.domain.model

data class SlotData(
    val status: SlotDataStatus,
    val data: SlotDataDetails?,
)
