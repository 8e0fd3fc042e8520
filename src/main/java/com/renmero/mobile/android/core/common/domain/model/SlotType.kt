package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A delivery slot's kind; [value] is the name analytics report for it. */
@Parcelize
enum class SlotType(val value: String) : Parcelable {
    STANDARD("STANDARD"),
    ON_DEMAND("ON_DEMAND"),
}
