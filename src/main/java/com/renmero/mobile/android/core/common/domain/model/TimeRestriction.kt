package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcelable
import java.time.LocalTime
import kotlinx.parcelize.Parcelize

/**
 * No check ties the two times, so deliverableFrom may follow deliverableTo.
 */
@Parcelize
data class TimeRestriction(
    val deliverableFrom: LocalTime,
    val deliverableTo: LocalTime
) : Parcelable
