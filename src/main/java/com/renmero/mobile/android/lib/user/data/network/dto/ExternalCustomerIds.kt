/*
 * Serializable holder whose null default lets the id key be omitted.
 */
package com.renmero.mobile.android.lib.user.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ExternalCustomerIds(
    val salesforceId: String? = null
)
