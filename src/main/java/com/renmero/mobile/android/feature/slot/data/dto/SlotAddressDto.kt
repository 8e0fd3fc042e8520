/*
 * Mutable serializable address record; notes and primary may be omitted when decoding and then
 * default to null.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import kotlinx.serialization.Serializable

@Serializable
public data class SlotAddressDto(
    public var addressId: String,
    public var address: String,
    public var additionalInformation: String?,
    public var nickname: String?,
    public var notes: String? = null,
    public var primary: Boolean? = null,
)
