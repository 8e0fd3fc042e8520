package com.renmero.mobile.android.core.common.domain.model

/** Whether a missed promotion counts a single product or all products of the promotion; parcelled by name. */
enum class CountBy {
    SINGLE,
    ALL,
}
