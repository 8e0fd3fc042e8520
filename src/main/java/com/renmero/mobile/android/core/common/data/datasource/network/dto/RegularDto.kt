/*
 * Serializable network payload that holds a frequency string and an integer quantity.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class RegularDto(val frequency: String, val quantity: Int)
