package com.renmero.mobile.android.lib.quickadd.domain.model

import java.time.ZonedDateTime

/**
 * The delivery slot of a quick add order, in the slot's local time.
 */
data class Slot(
    val localizedStartTime: ZonedDateTime,
    val localizedEndTime: ZonedDateTime,
)
