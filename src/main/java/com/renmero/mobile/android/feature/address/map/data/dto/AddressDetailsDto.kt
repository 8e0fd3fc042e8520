/*
 * Structured address parts that can be serialized and also parcelled to pass through Android
 * bundles.
 */
package com.renmero.mobile.android.feature.address.map.data.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Suppress("LongParameterList")
@Parcelize
@Serializable
data class AddressDetailsDto(
    val addressLine1: String,
    val addressLine2: String?,
    val postalCode: String,
    val city: String,
    val streetNumber: String?,
    val administrativeArea: String?,
    val country: String
) : Parcelable
