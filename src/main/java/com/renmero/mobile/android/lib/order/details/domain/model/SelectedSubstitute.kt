package com.renmero.mobile.android.lib.order.details.domain.model

/** The product chosen as the substitute. */
data class SelectedSubstitute(val productId: String)
