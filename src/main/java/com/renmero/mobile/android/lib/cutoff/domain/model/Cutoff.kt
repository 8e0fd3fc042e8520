package com.renmero.mobile.android.lib.cutoff.domain.model

import java.time.ZonedDateTime

/**
 * A point in time at which the slot or the order edit window expires.
 */
data class Cutoff(
    val time: ZonedDateTime,
    val target: CutoffTarget,
)
