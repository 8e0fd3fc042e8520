/*
 * Holds one address read from JSON by Gson, each key named in its SerializedName annotation.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import com.google.gson.annotations.SerializedName
import com.renmero.mobile.android.core.common.reference.AddressReference

/**
 * Only addressId and address are non-nullable; the other four fields may be null.
 */
data class AddressDto(
    @SerializedName("addressId")
    val addressId: AddressReference,
    @SerializedName("address")
    val address: String,
    @SerializedName("additionalInformation")
    val additionalInformation: String?,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("notes")
    val notes: String?,
    @SerializedName("primary")
    val primary: Boolean?
)
