/*
 * Serializable request holding a substitute choice and an optional selected substitute, which
 * defaults to null.
 */
package com.renmero.mobile.android.lib.order.details.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PreferredSubstituteRequestDto(
    val substituteChoice: SubstituteChoice,
    val selectedSubstitute: SelectedSubstituteDto? = null
)
