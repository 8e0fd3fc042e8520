/*
 * Holds a looked-up address; id, coordinates and postal code default to empty or zero.
 */
package com.renmero.mobile.android.feature.address.maplookup.domain.model

public data class Address(
    val name: String,
    val id: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val postalCode: String = ""
)
