package com.renmero.mobile.android.core.analytics.reporters.mmp

/** The parameter keys of an [MmpEvent]. */
enum class MmpParam {
    CONTENT_ID,
    CONTENT_TYPE,
    CURRENCY,
    PRICE,
    QUANTITY,
    REVENUE,
}
