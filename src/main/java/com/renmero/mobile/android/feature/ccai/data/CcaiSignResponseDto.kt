/*
 * Serializable sign response whose only field is the signed token.
 */
package com.renmero.mobile.android.feature.ccai.data

import kotlinx.serialization.Serializable

@Serializable
data class CcaiSignResponseDto(val token: String)
