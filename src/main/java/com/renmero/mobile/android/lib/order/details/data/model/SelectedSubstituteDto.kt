/*
 * Serializable model carrying the product id of a selected substitute.
 */
package com.renmero.mobile.android.lib.order.details.data.model

import kotlinx.serialization.Serializable

@Serializable
public data class SelectedSubstituteDto(val productId: String)
