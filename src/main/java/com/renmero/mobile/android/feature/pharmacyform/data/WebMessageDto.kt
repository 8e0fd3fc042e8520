/*
 * A kotlinx-serializable web message that holds a status string and a nullable reason.
 */
package com.renmero.mobile.android.feature.pharmacyform.data

import kotlinx.serialization.Serializable

@Serializable
data class WebMessageDto(val status: String, val reason: String?)
