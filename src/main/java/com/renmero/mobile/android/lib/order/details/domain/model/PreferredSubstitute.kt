/*
 * Pairs a substitute opt-out choice with an optional selected substitute.
 */
package com.renmero.mobile.android.lib.order.details.domain.model

data class PreferredSubstitute(
    val substituteChoice: OptOutStatus,
    val selectedSubstitute: SelectedSubstitute? = null,
)
