package com.renmero.mobile.android.lib.order.details.data.model

import kotlinx.serialization.Serializable

/** The substitution choice sent with a preferred-substitute request. */
@Serializable
enum class SubstituteChoice {
    OPT_OUT,
    SELECTED,
}
