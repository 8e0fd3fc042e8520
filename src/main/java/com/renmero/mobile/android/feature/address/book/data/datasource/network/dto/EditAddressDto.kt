/*
 * Holds optional notes and nickname strings; either may be absent from the input and then decodes
 * as null.
 */
package com.renmero.mobile.android.feature.address.book.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class EditAddressDto(
    val notes: String? = null,
    val nickname: String? = null,
)
