/*
 * Request body for the lookup, serialised as a JSON object with a single query field.
 */
package com.renmero.mobile.android.feature.address.korea.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class AddressKoreaLookupDto(val query:String)
