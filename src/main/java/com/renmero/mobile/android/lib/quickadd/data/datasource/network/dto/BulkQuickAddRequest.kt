/*
 * Serializable request carrying just an optional order id, which defaults to null.
 */
package com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class BulkQuickAddRequest(
    val orderId: String? = null,
)
