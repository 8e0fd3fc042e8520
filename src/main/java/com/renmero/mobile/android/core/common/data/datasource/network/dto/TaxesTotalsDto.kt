/*
 * Wraps the list of tax entries decoded from the JSON key taxes.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TaxesTotalsDto(
    @SerialName("taxes") val taxes: List<TaxDto>,
)
