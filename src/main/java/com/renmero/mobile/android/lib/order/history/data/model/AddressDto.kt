/*
 * Serializable order address where name and address may be null and isCollection may be absent.
 */
package com.renmero.mobile.android.lib.order.history.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AddressDto(
    val id: String,
    val name: String?,
    val address: String?,
    val isCollection: Boolean? = null,
)
