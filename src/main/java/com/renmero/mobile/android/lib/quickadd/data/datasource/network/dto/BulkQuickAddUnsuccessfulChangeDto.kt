/*
 * Serializable record of an unsuccessful change: a required quantity and a nullable reason.
 */
package com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class BulkQuickAddUnsuccessfulChangeDto(
    val quantity: Int,
    val reason: String?,
)
